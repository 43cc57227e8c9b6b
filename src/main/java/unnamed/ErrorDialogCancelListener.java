/*
 * Close button handler for the fetch error dialog; it finishes the activity that hosts the
 * gallery, which it reaches through the dialog's parent fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private FetchErrorDialog parent;

    ErrorDialogCancelListener(FetchErrorDialog parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(this.parent.parent.gallery).finish();
    }
}
