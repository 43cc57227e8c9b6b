/*
 * Click handler for the buy button: it reads the buy action stored on the detail page view and
 * hands it to ActionDispatcher with the updater's activity.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class BuyButtonClickListener implements View.OnClickListener {
    BuyButtonClickListener(final CommodityDetailUpdater holder) {
        this.holder = holder;
    }

    public void onClick(View v) {
        ActionDispatcher.handleActivityAction(this.holder.activity, CommodityDetailPageView.getBuyAction(this.holder.view), null);
    }

    private CommodityDetailUpdater holder;
}
