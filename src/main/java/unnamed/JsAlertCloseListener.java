package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.MyWebChromeClient;

final class JsAlertCloseListener implements DialogInterface.OnClickListener {

	/**
	 * The argument is ignored; the listener keeps no reference.
	 */
	JsAlertCloseListener(
			MyWebChromeClient fileChooserChromeClient) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 按钮只关闭对话框。
	}

}
