/*
 * On resume, it shows the header again with the web view's last recorded value, which the web
 * client sets from the page title.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class HistoryRefreshCallback implements ActionCallback {

	public HistoryRefreshCallback(InnerWebView webView) {
		super();
		this.webView = webView;
	}
	private InnerWebView webView;
	@Override
	    public final void onResume() {
		InnerWebView.getActivity(webView).showHeader(InnerWebView.getLastUrl(webView), null);
	}

}
