/*
 * Runs on the grid's handler after a load exception. It shows an alert with the exception message,
 * a retry button that restarts the load task and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

final class CListGridImgTxtErrorRunnable implements Runnable {
    final CListGridImgTxtLoadRunnable outer;
    private Exception error;

    CListGridImgTxtErrorRunnable(CListGridImgTxtLoadRunnable outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    public final void run() {
        try {
            // If building or showing the alert throws, the exception is swallowed and no dialog
            // appears.
            new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.outer.gallery)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new CListGridImgTxtErrorRetryListener(this)).setNegativeButton(R.string.close, new CListGridImgTxtErrorCloseListener(this)).show();
        } catch (Exception e) {
        }
    }
}
