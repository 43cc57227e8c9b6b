/*
 * Back button for the inner web view: it steps back in the page history when it can, and otherwise
 * finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class BackButtonListener
		implements View.OnClickListener {
	private InnerWebView webView;
	public BackButtonListener(InnerWebView webView){
		this.webView = webView;
	}
	@Override
	public final void onClick(final View arg0) {

		// The forward icon shows the locked image only when the back stack has at most one entry
		// and no forward step exists.
		if (InnerWebView.getWebView(webView).canGoBack()) {
			InnerWebView.getWebView(webView).goBack();

			// 得到回退列表，判断是否锁住
			if ((InnerWebView.getBackStack(webView).size() <= 1)
					&& (!InnerWebView.getWebView(webView).canGoForward()))
				InnerWebView.getForwardButton(webView)
						.setImageResource(
								R.drawable.button_icon_browserforward_lock);
			else
				InnerWebView.getForwardButton(webView)
						.setImageResource(
								R.drawable.button_icon_browserforward);
		} else {
			InnerWebView.getActivity(webView).finish();
		}

	}

}
