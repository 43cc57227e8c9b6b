/*
 * Runs after each page finishes: it locks the forward icon when the back stack holds at most one
 * entry and the web view cannot go forward, then shows the last recorded title in the header.
 */
package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.InnerWebView;

final class UpdateNavButtonsRunnable implements
		Runnable {
	private InnerWebViewClient owner;

	UpdateNavButtonsRunnable(InnerWebViewClient client){
		owner = client;
	}
	@Override
	public final void run() {

		// 得到回退列表，判断是否锁住
		if ((InnerWebView.getBackStack(owner.webView).size() <= 1)
				&& (!InnerWebView.getWebView(owner.webView).canGoForward()))
			InnerWebView.getForwardButton(owner.webView)
					.setImageResource(
							R.drawable.button_icon_browserforward_lock);
		else
			InnerWebView.getForwardButton(owner.webView)
					.setImageResource(
							R.drawable.button_icon_browserforward);

		// 设置URL编辑框

		InnerWebView.getActivity(owner.webView).showHeader(InnerWebView.getLastUrl(owner.webView), null);
	}
}
