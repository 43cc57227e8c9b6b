/*
 * Click handler for a reload button; it reloads the current page of the web view held by the
 * InnerWebView.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class ReloadWebViewClickListener implements View.OnClickListener {
	private InnerWebView webView;
	
	public ReloadWebViewClickListener(InnerWebView webView) {
	  this.webView=webView;
	}
	
	@Override
	public final void onClick(View v) {
	  InnerWebView.getWebView(webView).reload();
	}
}
