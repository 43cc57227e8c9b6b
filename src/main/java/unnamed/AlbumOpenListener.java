/*
 * Click handler that opens the album screen for a commodity detail page, sending the page's
 * picture list and an isExtends flag of true with the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.AlbumActivity;
import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class AlbumOpenListener implements View.OnClickListener {
    private CommodityDetailUpdater o;

    AlbumOpenListener(CommodityDetailUpdater co) {
        o = co;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(o.view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The pictures are read from the page view at click time, so they are the array the
        // updater stored there with setPictures.
        intent.putExtra("piclist", CommodityDetailPageView.getPictures(o.view));
        CommodityDetailPageView.getActivity(o.view).startActivity(intent);
    }
}
