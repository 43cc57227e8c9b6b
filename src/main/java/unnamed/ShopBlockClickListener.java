/*
 * Click handler of the shop block: it reads the shop action from the detail page view at click
 * time and dispatches it with the updater's activity.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class ShopBlockClickListener implements View.OnClickListener {
    private CommodityDetailUpdater updater;

    ShopBlockClickListener(CommodityDetailUpdater updater) {
        this.updater = updater;
    }

    public void onClick(View v) {
        ActionDispatcher.handleActivityAction(updater.activity, CommodityDetailPageView.getShopAction(updater.view), null);
    }
}
