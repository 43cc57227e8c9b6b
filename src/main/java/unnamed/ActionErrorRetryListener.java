/*
 * Retries a failed load from the error dialog. It shows the ActionView's progress dialog on the
 * calling thread, then runs the view's load runnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.ActionView;

final class ActionErrorRetryListener implements android.content.DialogInterface.OnClickListener {
    private ActionErrorDialogRunnable errorRunnable;

    ActionErrorRetryListener(ActionErrorDialogRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getProgressDialog(this.errorRunnable.holder.view).show();
        new Thread(ActionView.getLoadRunnable(this.errorRunnable.holder.view)).start();
    }
}
