package unnamed;

import android.content.DialogInterface;

final class JsAlertCloseListener implements DialogInterface.OnClickListener {

	/**
	 * The argument is ignored; the listener keeps no reference.
	 */
	JsAlertCloseListener(
			FileChooserChromeClient fileChooserChromeClient) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 按钮只关闭对话框。
	}

}
