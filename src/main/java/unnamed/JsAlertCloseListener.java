package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.brilevio.amazon.client2231547.MyWebChromeClient;

final class JsAlertCloseListener implements DialogInterface.OnClickListener {

	private final JsResult result;

	/**
	 * The chrome client argument is ignored; the listener keeps only the alert's result.
	 */
	JsAlertCloseListener(
			MyWebChromeClient fileChooserChromeClient, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 按钮关闭对话框，并确认提示，让页面的脚本继续。
		result.confirm();
	}

}
