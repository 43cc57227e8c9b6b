/*
 * Starts a fresh first-page fetch for the tapped gallery item. It sets page index 1, puts the
 * item's id into the gallery's list request as zid, and flags the results to replace the current
 * items. It then shows a new cancelable spinner dialog and runs the gallery's fetch task on a
 * background thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListGalleryView;

final class CListGalleryItemClickListener implements View.OnClickListener {
    private CListGalleryAdapter adapter;
    private ListItem item;

    CListGalleryItemClickListener(CListGalleryAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        CListGalleryView.setPageIndex(this.adapter.gallery, 1);
        CListGalleryView.getListRequest(this.adapter.gallery).zid = this.item.id;
        CListGalleryView.setReplaceItems(this.adapter.gallery, true);
        // A new dialog is created on each tap from the clicked view's context and replaces the one
        // stored on the gallery. Cancelling it by back or an outside touch only hides it; the
        // started thread keeps running.
        CListGalleryView.setProgressDialog(this.adapter.gallery, new ProgressDialog(view.getContext()));
        CListGalleryView.getProgressDialog(this.adapter.gallery).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        CListGalleryView.getProgressDialog(this.adapter.gallery).setMessage(view.getContext().getString(R.string.loadingstring1));
        CListGalleryView.getProgressDialog(this.adapter.gallery).setCancelable(true);
        CListGalleryView.getProgressDialog(this.adapter.gallery).setCanceledOnTouchOutside(true);
        CListGalleryView.getProgressDialog(this.adapter.gallery).show();
        new Thread(CListGalleryView.getFetchTask(this.adapter.gallery)).start();
    }
}
