/*
 * Makes the Back key close both the alert dialog and the AlertDialogActivity that hosts it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brilevio.amazon.client2231547.component.AlertDialogActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener
{
	private AlertDialogActivity activity;
	
	public DialogKeyListener(final AlertDialogActivity activity) {
        this.activity = activity;
    }
	
	@Override
    public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	dialogInterface.dismiss();
        	this.activity.finish();
        }
        // Only Back is consumed; other keys return false so the dialog handles them as usual.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
