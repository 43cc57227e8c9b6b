/*
 * Runnable posted to the gallery's handler when a fetch throws; it builds an alert with the
 * exception message, a retry button and a close button, and shows it on the gallery's activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListGalleryView;

final class FetchErrorDialog implements Runnable {
    final GalleryFetchTask parent;
    private Exception error;

    FetchErrorDialog(GalleryFetchTask parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run() {
        // Any exception from building or showing the dialog is caught and dropped, so no dialog
        // appears and the task returns normally.
        try {
            (new AlertDialog.Builder(CListGalleryView.getActivity(this.parent.gallery))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this))
                    .setNegativeButton(R.string.close, new ErrorDialogCancelListener(this)).show();
        } catch (Exception e) {
        }
    }
}
