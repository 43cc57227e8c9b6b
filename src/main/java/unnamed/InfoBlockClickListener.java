package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

/**
 * Info block click. It dispatches the info block action read from the view when tapped.
 */
final class InfoBlockClickListener implements View.OnClickListener {
    private CommodityDetailUpdater o;

    InfoBlockClickListener(CommodityDetailUpdater co) {
        o = co;
    }

    public void onClick(View v) {
        ActionDispatcher.handleActivityAction(o.activity, CommodityDetailPageView.getInfoBlockAction(o.view), null);
    }
}
