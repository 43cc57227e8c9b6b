package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

/**
 * Secondary button click. It dispatches the secondary action read from the view when tapped.
 */
final class SecondaryButtonClickListener implements View.OnClickListener {
    private CommodityDetailUpdater o;

    SecondaryButtonClickListener(CommodityDetailUpdater co) {
        o = co;
    }

    public void onClick(View v) {
        ActionDispatcher.handleActivityAction(o.activity, CommodityDetailPageView.getSecondaryAction(o.view), null);
    }
}
