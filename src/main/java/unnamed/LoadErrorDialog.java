/*
 * Shown through the handler when startup loading throws. It displays the exception's message with
 * a retry button, which restarts content loading, and a close button, which finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;

final class LoadErrorDialog implements Runnable {
    final StartupLoader owner;
    private Exception error;

    LoadErrorDialog(StartupLoader startupLoader, Exception exception) {
        this.owner = startupLoader;
        this.error = exception;
    }

    public final void run() {
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon32x32).setTitle
                (R.string.prompt).setMessage(this.error.getMessage())
                .setPositiveButton(R.string.retry, new RetryListener(this))
                .setNegativeButton(R.string.closeapp, new CloseAppListener(this)).show();
    }
}
