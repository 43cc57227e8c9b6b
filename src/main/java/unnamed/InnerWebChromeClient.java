/*
 * Chrome client for the inner web view. It sends page file-input requests to a system content
 * chooser and shows JavaScript alerts as native dialogs. Each openFileChooser variant stores the
 * page's callback on the InnerWebView before it starts the chooser with request code 1, so the
 * activity's result handling can find that callback and complete it.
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
import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {
	private InnerWebView webView;
	 
	public InnerWebChromeClient(InnerWebView webView, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.webView=webView;
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
		// This variant and the two-argument one replace any pending callback and offer images
		// only.
		InnerWebView.setFilePathCallback(webView, valueCallback);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		// The chooser's answer comes back to the activity under request code 1.
		InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);
    }

	@Override
	@SuppressWarnings("rawtypes")
	public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
		InnerWebView.setFilePathCallback(webView, valueCallback);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public final void openFileChooser(ValueCallback valueCallback) {
		// Only the one-argument variant checks for a pending callback. While one is stored, a new
		// request is ignored instead of replacing it. This variant also accepts any type, not just
		// images.
		if (InnerWebView.getFilePathCallback(webView)==null) {
			InnerWebView.setFilePathCallback(webView, valueCallback);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(i,"选择文件"), 1);
		}
	}
	
	/**
	 * The dialog can't be dismissed with back or an outside touch. Its close button is the only
	 * way out, and it confirms the result so the script can continue.
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        AlertDialog.Builder b2 = new AlertDialog.Builder(
                InnerWebView.getActivity(webView))
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setNegativeButton(R.string.close,new AlertResultConfirmListener(this, result));
        
        b2.setCancelable(false);
        b2.create();
        b2.show();
        
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }
}
