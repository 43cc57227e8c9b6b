/*
 * Web client for the inner web view: load errors become toasts, any SSL error cancels the load,
 * visited URLs are pushed on the view's forward stack, and each finished page updates the title,
 * the navigation buttons and the cookies and starts a load task. Links go through the app's URL
 * scheme handler first.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
	final InnerWebView webView;
	public InnerWebViewClient(InnerWebView innerWebView) {
		super();
		this.webView = innerWebView;
	}
	@Override
	public final void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		InnerWebView.getUiHandler(webView).post(new InnerWebErrorToastRunnable(
				this,
				description));
	}

	@Override
	public final void onReceivedSslError(final WebView view,
		SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(final WebView view,
			final String url, final boolean isReload) {

		// A URL is pushed unless it both contains Jump.aspx? and starts with the API base URL, so
		// an API jump link is skipped and any other link is kept.
		if ((url.indexOf("Jump.aspx?") < 0)
				|| (!url.startsWith(RequestParams.getApiUrl(view.getContext(), "")))) {
			InnerWebView.getForwardStack(webView).push(
					new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		// The text size change blocks network images before it reloads, so images are allowed
		// again once the page is done.
		view.getSettings().setBlockNetworkImage(false);

		InnerWebView.setLastUrl(webView, view.getTitle());
		if (InnerWebView.getLastUrl(webView) == null)
			InnerWebView.setLastUrl(webView, "");

		
		
		InnerWebView.getUiHandler(webView).post(new UpdateNavButtonsRunnable(this));

		CookieSyncManager.getInstance().sync();
		new LoadPageAsyncTask(InnerWebView.getActivity(webView), url, 0).execute();
		
		super.onPageFinished(view, url);
	}
	
	//支持actionitem结构自定义图书内部链接
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, String url) {
		boolean ret;
		ActionData actionData = AppUtils.handleUrlScheme(InnerWebView.getActivity(webView), url);
		// When the scheme handler marks the link enabled, returning false lets the web view load
		// it; any other link is consumed.
		if (actionData.enabled) {
			ret = false;
			super.shouldOverrideUrlLoading(view, url);
		} else {
			if (actionData.type == ActionType.ACTIONGROUP){
				ret = true;
				int index;
				// The group value is parsed as an integer; one that is not names no group, and the
				// link is consumed with nothing opened. For example, "3" becomes "actionitems:3".
				try {
					index = Integer.parseInt(actionData.value);
				} catch (NumberFormatException e) {
					return ret;
				}
			    
			    
			    AppUtils.handleUrlScheme(InnerWebView.getActivity(webView), "actionitems:" + String.valueOf(index));
			} else
				ret = true;
		}
		return ret;
	}

}
