/*
 * Shows an alert with the load error's message. Its retry and close buttons go to listeners that
 * read this runnable's holder, and the ActionView is then marked as loaded.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ActionView;

final class ActionErrorDialogRunnable implements Runnable {
    final ActionLoadTask holder;
    private Exception error;

    ActionErrorDialogRunnable(ActionLoadTask holder, Exception error) {
        this.holder = holder;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(ActionView.getActivity(this.holder.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ActionErrorRetryListener(this)).setNegativeButton(R.string.close, new ActionErrorCloseListener(this)).show();
            // The view is marked loaded only after show() returns. If building or showing the
            // dialog throws, the catch skips this step.
            ActionView.setLoaded(this.holder.view, Boolean.valueOf(true));
        } catch (Exception e) {
        }
    }
}
