/*
 * Retry button of the error dialog: marks the loader's activity as loading and runs the activity's
 * content-loading runnable on a new thread, so the load is attempted again off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.main;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable dialogRunnable;

    RetryClickListener(ErrorDialogRunnable runnable) {
        this.dialogRunnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.printDebug("loadContent Start 4");
        main.setLoading(this.dialogRunnable.pageHolder.activity, true);
        new Thread(main.getLoadContentRunnable(this.dialogRunnable.pageHolder.activity)).start();
    }
}
