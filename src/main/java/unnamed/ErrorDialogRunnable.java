/*
 * Shows an alert on the loader's activity with the exception message and two buttons: retry, which
 * restarts content loading, and close, which finishes the activity. Both button listeners reach
 * the activity through the package-visible pageHolder field.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;

final class ErrorDialogRunnable implements Runnable {
    final StartupLoader pageHolder;
    private Exception exception;

    ErrorDialogRunnable(StartupLoader pageLoader, Exception exception) {
        this.pageHolder = pageLoader;
        this.exception = exception;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(this.pageHolder.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.closeapp, new ExitClickListener(this)).show();
    }
}
