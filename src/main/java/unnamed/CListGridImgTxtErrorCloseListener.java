/*
 * Finishes the grid view's activity when the close button of the load error dialog is pressed. It
 * reaches the grid through the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

final class CListGridImgTxtErrorCloseListener implements android.content.DialogInterface.OnClickListener {
    private CListGridImgTxtErrorRunnable errorRunnable;

    CListGridImgTxtErrorCloseListener(CListGridImgTxtErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getActivity(this.errorRunnable.outer.gallery).finish();
    }
}
