/*
 * Retries a failed grid load by showing the grid's progress dialog and running the grid's load
 * task on a new thread. The current page and request are passed on unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

final class CListGridImgTxtErrorRetryListener implements android.content.DialogInterface.OnClickListener {
    private CListGridImgTxtErrorRunnable errorRunnable;

    CListGridImgTxtErrorRetryListener(CListGridImgTxtErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(this.errorRunnable.outer.gallery).show();
        new Thread(CListGridImgTxtView.getLoadTask(this.errorRunnable.outer.gallery)).start();
    }
}
