/*
 * Retry button of the load error dialog: it turns the loading state back on, then runs the
 * activity's content-loading runnable again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.main;

final class RetryListener implements DialogInterface.OnClickListener {
    private LoadErrorDialog owner;

    RetryListener(LoadErrorDialog loadErrorDialog) {
        this.owner = loadErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.printDebug("loadContent Start 5");
        main.setLoading(owner.owner.activity, true);
        new Thread(main.getLoadContentRunnable(owner.owner.activity)).start();
    }
}
