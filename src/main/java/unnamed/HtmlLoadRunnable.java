/*
 * Loads the content view's built HTML into its web view with network images blocked.
 * ContentWebViewClient unblocks them when the page finishes.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 加载的网页给UI调用的方法类
 * 
 */
public final class HtmlLoadRunnable implements Runnable {

	private ContentShowView view;

	public HtmlLoadRunnable(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ContentShowView.getWebView(view).getSettings().setBlockNetworkImage(true);

			AppUtils.logDebug("ZhuiDebug", "ReadyLoadData");
			// The base and history URLs are empty, and any exception here is caught and ignored.
			ContentShowView.getWebView(view).loadDataWithBaseURL("", ContentShowView.getHtml(view), "text/html", "utf-8", "");
			AppUtils.logDebug("ZhuiDebug", "StartLoadData");
		} catch (Exception ex) {

		}
	}
}
