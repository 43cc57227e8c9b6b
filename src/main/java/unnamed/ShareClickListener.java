/*
 * Opens the share screen for the shown commodity, sending the page data under ActionItem, the
 * product title, and the first picture URL under ImageURL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ShareActivity;
import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
    private CommodityDetailUpdater o;

    ShareClickListener(CommodityDetailUpdater co) {
        o = co;
    }

    public void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(o.view),
                ShareActivity.class);
        intent.putExtra("ActionItem",
                CommodityDetailPageView.getPageData(o.view));
        intent.putExtra("Title", o.data.product.title);
        // An empty picture array sends an empty string, so index 0 is read only when it exists.
        intent.putExtra(
                "ImageURL",
                o.data.product.pictures.length > 0 ? o.data.product.pictures[0]
                        : "");
        CommodityDetailPageView.getActivity(o.view).startActivity(intent);
    }
}
