/*
 * Forward button for the inner web view: it steps forward only when the web view has a forward
 * entry, and otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class ForwardButtonListener
		implements View.OnClickListener {
	private InnerWebView webView;
	public ForwardButtonListener(InnerWebView webView){
		this.webView = webView;
	}
	@Override
	public final void onClick(final View arg0) {

		if (InnerWebView.getWebView(webView).canGoForward()) {
				InnerWebView.getWebView(webView).goForward();// 前进操作
	
		}

	}

}
