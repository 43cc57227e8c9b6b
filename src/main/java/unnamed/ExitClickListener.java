/*
 * Close button of the dialog built by ErrorDialogRunnable: it finishes the loader's activity,
 * reached through the runnable's pageHolder field.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable dialogRunnable;

    ExitClickListener(ErrorDialogRunnable runnable) {
        this.dialogRunnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialogRunnable.pageHolder.activity.finish();
    }
}
