/*
 * Negative-button handler of the load error dialog; it finishes the main activity, which it
 * reaches through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseAppListener implements DialogInterface.OnClickListener {
    private LoadErrorDialog owner;

    CloseAppListener(LoadErrorDialog loadErrorDialog) {
        this.owner = loadErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.activity.finish();
    }
}
