/*
 * Handles web view events for a content page. Errors and loading notices are posted to the view's
 * handler as toast runnables. History updates rebuild the view's back stack. A finished page
 * re-enables images, sets the forward button icon and starts a LoadPageAsyncTask. Link clicks are
 * parsed by AppUtils.handleUrlScheme and then reload the page, dispatch one of the page's action
 * items, open an action group, or are left to the web view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 内容页面的WebViewClient
 * 
 */
public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView contentView;

	// 主页面数据
	private PageContent data;

	public ContentWebViewClient(ContentShowView view, PageContent content) {
		super();

		contentView = view;
		data = content;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError ex) {
		// Every SSL error cancels the load.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		ContentShowView.getHandler(contentView).post(new ContentErrorToastRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppUtils.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

		// 清空所有的历史信息
		if (!isReload) {
			// Only a non-reload navigation clears the URL list and may push a back-stack entry.
			ContentShowView.getUrlList(contentView).clear();

			if (ContentShowView.isLinkEnabled(contentView)) {
				// The entry is skipped only when the URL both contains Jump.aspx? and starts with
				// the API base URL; any URL without Jump.aspx? is pushed.
				if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(RequestParams.getApiUrl(view.getContext(), ""))) {
					ContentShowView.getBackStack(contentView).push(new HistoryEntry(url, false, true));
				}
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppUtils.logDebug("ZhuiDebug", "onPageFinished");

		// 设置当前内容页面是否显示图片
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);

		// With at most one URL in the list and no forward history, the forward button shows the
		// locked icon; otherwise it shows the normal one.
		if (ContentShowView.getUrlList(contentView).size() <= 1 && !ContentShowView.getWebView(contentView).canGoForward()) {
			ContentShowView.getForwardButton(contentView).setImageResource(R.drawable.button_icon_browserforward_lock);
		} else {
			ContentShowView.getForwardButton(contentView).setImageResource(R.drawable.button_icon_browserforward);
		}

		new LoadPageAsyncTask(ContentShowView.getActivity(contentView), url, 0).execute(new Object[0]);

		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean retValue = true;

		ActionData actionData = AppUtils.handleUrlScheme(ContentShowView.getActivity(contentView), url);
		// The enabled flag is stored before any branch, and doUpdateVisitedHistory reads it to
		// decide whether the next page goes on the back stack.
		ContentShowView.setLinkEnabled(contentView, actionData.enabled);

		if (actionData.selected) {
			if (!actionData.name.equals("")) {
				ContentShowView.setExtraParam(contentView, actionData.name);
			}

			if (!actionData.icon.equals("")) {
				ContentShowView.setDisplayMode(contentView, actionData.icon);
			}

			// The page is fetched again on a new thread; empty name or icon strings leave the
			// extra parameter and display mode unchanged.
			Thread thread = new Thread(contentView.loadRunnable);
			thread.start();

			ContentShowView.getHandler(contentView).post(new LoadingToastRunnable(this));
		} else if (actionData.type == ActionType.ACTION) {
			// value is an index into the page's action items: "2" with three items dispatches the
			// third, and with two items nothing happens.
			if (data.actionItems.size() > Integer.parseInt(actionData.value)) {
				ActionItem actionItem = (ActionItem) data.actionItems.get(Integer.parseInt(actionData.value));

				ActionDispatcher.handleContextAction(ContentShowView.getActivity(contentView), actionItem, null);
			}
		} else {
			if (!actionData.enabled) {
				if (actionData.type == ActionType.ACTIONGROUP) {
					int actionGroupId;
					try {
						actionGroupId = Integer.parseInt(actionData.value);
					} catch (NumberFormatException e) {
						// A non-numeric group id returns true, so the web view does not load the
						// URL.
						return retValue;
					}

					// The group id is passed back to handleUrlScheme as a URL such as
					// actionitems:5.
					AppUtils.handleUrlScheme(ContentShowView.getActivity(contentView), "actionitems:" + actionGroupId);
				}
			} else {
				super.shouldOverrideUrlLoading(view, url);
				// Only an enabled link that is neither selected nor an action returns false and
				// lets the web view load the URL itself.
				retValue = false;
			}
		}

		return retValue;
	}
}
