/*
 * Retry button handler for the fetch error dialog; it shows the gallery's progress dialog again,
 * then reruns the gallery's fetch task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private FetchErrorDialog parent;

    ErrorDialogRetryListener(FetchErrorDialog parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The progress dialog is shown first; the fetch task dismisses it on both its success path
        // and its failure path.
        CListGalleryView.getProgressDialog(this.parent.parent.gallery).show();
        (new Thread(CListGalleryView.getFetchTask(this.parent.parent.gallery))).start();
    }
}
