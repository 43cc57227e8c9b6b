/*
 * Runs the WebView's page lifecycle and link handling. When a page finishes, it turns image
 * loading back on, swaps the splash and logo for the web view, footer and category bar, clears the
 * loading flag, syncs cookies and starts a LoadPageAsyncTask for the URL. Links are parsed by
 * AppUtils.handleUrlScheme. Action links run a configured action by index, action group links run
 * the first action of each matching group, and other links load in the WebView only when the
 * parsed data is enabled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

public final class PageLoadWebViewClient extends WebViewClient {
	private main mainActivity;

	public PageLoadWebViewClient(main activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppUtils.logDebug("AppDebug","onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel(); // Refuse pages with SSL certificate errors
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppUtils.logDebug("AppDebug","onPageFinished");
		super.onPageFinished(view, url);

		// 打开载入的图片。
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		mainActivity.findViewById(R.id.splash).setVisibility(View.GONE);
		mainActivity.findViewById(R.id.logoview).setVisibility(View.GONE);
		mainActivity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
		mainActivity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
		main.setPageShown(true);
		main.setLoading(mainActivity,false);
		// Writes the cookies held in memory to storage.
		CookieSyncManager.getInstance().sync();
		new LoadPageAsyncTask(mainActivity, url, 0).execute(new Object[0]);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		AppUtils.logDebug("AppDebug","shouldOverrideUrlLoading:" + url);

		ActionData actionData = AppUtils.handleUrlScheme(mainActivity, url);
		if (actionData.type == ActionType.ACTION) {
			// The value is an index into the actions list, and an out-of-range index does nothing,
			// e.g. "5" with three actions.
			if (main.getAppConfig(mainActivity).actions.size() > Integer.parseInt(actionData.value)) {

				ActionItem actionItem = (ActionItem) main.getAppConfig(mainActivity).actions.get(Integer
						.parseInt(actionData.value));
				ActionDispatcher.handleActivityAction(mainActivity, actionItem,
						null);
			}
		} else if (actionData.type == ActionType.ACTIONGROUP) {
			int actionId;
			try {
				actionId = Integer.parseInt(actionData.value);
			} catch (NumberFormatException e) {
				// A non-numeric group id consumes the link without doing anything.
				return true;
			}
			boolean handleSuccess = false;
			// The loop does not stop at the first match, so each group with this id is dispatched.
			for (int actionNum = 0; actionNum < main.getAppConfig(mainActivity).items.size(); actionNum++) {
				if (main.getAppConfig(mainActivity).items.get(actionNum).id == actionId) {
					handleSuccess = true;
					// A group with several actions passes an InnerItem wrapping the whole group
					// along with its first action. A group with one action dispatches it alone,
					// and an empty group counts as handled but runs nothing.
					if (main.getAppConfig(mainActivity).items.get(actionNum).items.size() > 1) {
						InnerItem innerItem = new InnerItem(true,
								main.getAppConfig(mainActivity).items.get(actionNum), null);
						ActionDispatcher.handleActivityAction(
								mainActivity,
								(ActionItem) main.getAppConfig(mainActivity).items.get(actionNum).items
										.get(0), innerItem);
					} else if (main.getAppConfig(mainActivity).items.get(actionNum).items.size() == 1) {
						ActionDispatcher
								.handleActivityAction(
										mainActivity,
										(ActionItem) main.getAppConfig(mainActivity).items.get(
												actionNum).items.get(0), null);
					}

				}
			}
			// 没有找到对应的分组时，按 actionitems 链接处理。
			if (!handleSuccess) {
				// For id 7 this passes "actionitems:7".
				AppUtils.handleActionUrl(mainActivity, "actionitems:"
						+ actionId);
			}
		} else if (actionData.enabled) {
			// Returning false lets the WebView load the link itself; every other path returns
			// true, so the WebView does not navigate.
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		return true;
	}

}
