/*
 * Dialog button listener that does nothing, so pressing the button only dismisses the dialog; the
 * constructor ignores its argument.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 空方法处理
 * 
 * 
 */
final class EmptyDialogClickListener implements OnClickListener {

	EmptyDialogClickListener(ShakeErrorDialogRunnable shakeErrorDialogRunnable) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}
