/*
 * Hands the result of the file chooser started with request code 1 to the web view's pending file
 * callback, then clears that callback so it is answered only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.amazon.client2231547.view.InnerWebView;

// 文件选择结果回传给网页
public final class ActivityResultCallback implements ActivityResultListener {

	public ActivityResultCallback(InnerWebView webView) {
		super();
		this.webView = webView;
	}
	private InnerWebView webView;
	@Override
	    public final void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
	        Uri results = null;

	        if (requestCode == 1) {
	            // Without a pending callback nothing waits for the file, so the result is dropped.
	            if (InnerWebView.getFilePathCallback(webView) == null) return;
	            if (data != null && resultCode == Activity.RESULT_OK) {  //如果有返回内容，赋值给链接地址
	                results = data == null ? null : data.getData();
	            }

	            // A cancelled or empty pick still answers the callback, with null.
	            InnerWebView.getFilePathCallback(webView).onReceiveValue(results);
	            InnerWebView.setFilePathCallback(webView, null);
	        }
	    }

}
