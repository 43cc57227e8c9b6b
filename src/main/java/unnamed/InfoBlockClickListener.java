/*
 * Click handler of the info block: it reads the info block action from the detail page view at
 * click time and dispatches it with the updater's activity.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class InfoBlockClickListener implements View.OnClickListener {
    private CommodityDetailUpdater updater;

    InfoBlockClickListener(CommodityDetailUpdater updater) {
        this.updater = updater;
    }

    public void onClick(View v) {
        ActionDispatcher.handleActivityAction(updater.activity, CommodityDetailPageView.getInfoBlockAction(updater.view), null);
    }
}
