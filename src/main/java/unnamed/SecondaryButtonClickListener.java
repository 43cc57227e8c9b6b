/*
 * Click handler of the secondary button: it reads the secondary action from the detail page view
 * at click time and dispatches it with the updater's activity.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class SecondaryButtonClickListener implements View.OnClickListener {
    private CommodityDetailUpdater updater;

    SecondaryButtonClickListener(CommodityDetailUpdater updater) {
        this.updater = updater;
    }

    public void onClick(View v) {
        ActionDispatcher.handleActivityAction(updater.activity, CommodityDetailPageView.getSecondaryAction(updater.view), null);
    }
}
