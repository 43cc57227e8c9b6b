package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

/**
 * Shop block click. It dispatches the shop action read from the view when tapped.
 */
final class ShopBlockClickListener implements View.OnClickListener {
    private CommodityDetailUpdater o;

    ShopBlockClickListener(CommodityDetailUpdater co) {
        o = co;
    }

    public void onClick(View v) {
        ActionDispatcher.handleActivityAction(o.activity, CommodityDetailPageView.getShopAction(o.view), null);
    }
}
