/*
 * Dialog button listener that does nothing beyond the dialog's own dismissal; the activity
 * argument isn't kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(BaseActivity activity) {
        super();
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
