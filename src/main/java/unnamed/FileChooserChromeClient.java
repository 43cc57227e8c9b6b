/*
 * Adds file upload and page alert handling on top of a wrapped chrome client. Each file chooser
 * callback stores the page's upload callback on the main activity, then starts a system chooser
 * with request code 3, so the activity's result handling can pass the picked file back to that
 * callback. The two image variants always replace the stored callback, while the any-file variant
 * does nothing if one is already stored. Page alerts become native dialogs whose Close button
 * confirms the result.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.amazon.client2231547.MyWebChromeClient;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

public final class FileChooserChromeClient extends MyWebChromeClient {
	private main mainActivity;

	public FileChooserChromeClient(main activity,
			WebChromeClient webChromeClient) {
		super(webChromeClient);
		mainActivity = activity;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadFile,
			String acceptType) {
		// Stored before launching so the result for request code 3 has a callback to deliver to.
		main.setUploadMessage(mainActivity, uploadFile);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// acceptType is ignored; only images are offered.
		i.setType("image/*");
		mainActivity.startActivityForResult(
				Intent.createChooser(i, "完成操作需要使用"), 3);

	}

	@Override
	public final void openFileChooser(ValueCallback uploadFile,
			String acceptType, String capture) {
		main.setUploadMessage(mainActivity, uploadFile);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		mainActivity.startActivityForResult(
				Intent.createChooser(i, "完成操作需要使用"), 3);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadFile) {
		// Skips the request while an earlier callback is still stored, so it isn't overwritten.
		if (main.getUploadMessage(mainActivity) == null) {

			main.setUploadMessage(mainActivity, uploadFile);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			mainActivity.startActivityForResult(
					Intent.createChooser(i, "选择文件"), 3);

		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder alert = new AlertDialog.Builder(mainActivity)
				.setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close,
						new JsAlertCloseListener(this, result));

		// Not cancelable, so the back key can't dismiss it and the Close button, which confirms
		// the JsResult, is the only way out.
		alert.setCancelable(false);
		alert.create();
		alert.show();
		// Returning true tells WebView the alert was handled here, so it shows no default dialog.
		return true;
	}

}
