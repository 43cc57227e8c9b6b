/*
 * Click handler for the first-run dialog's auto-register button; it starts an AutoRegTask on the
 * activity reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegListener implements DialogInterface.OnClickListener {
    private FirstRunDialog owner;

    AutoRegListener(FirstRunDialog firstRunDialog) {
        this.owner = firstRunDialog;
    }
    public final void onClick(DialogInterface dialog, int which) {
        new AutoRegTask(this.owner.owner.activity).execute();
    }
}
