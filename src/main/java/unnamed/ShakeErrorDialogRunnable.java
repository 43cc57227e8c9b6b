/*
 * Shows a dialog with the messagestring8 text and one close button whose listener does nothing, so
 * pressing it only dismisses. An exception while showing is printed and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CShakeView;

/**
 * 摇一摇错误提示
 * 
 * 
 */
public final class ShakeErrorDialogRunnable implements Runnable {
	private CShakeView view;

	public ShakeErrorDialogRunnable(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.messagestring8).setNegativeButton(R.string.close, new EmptyDialogClickListener(this)).show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
