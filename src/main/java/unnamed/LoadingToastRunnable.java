/*
 * Posted when a selected link starts a page reload. It scrolls the web view back to the top and
 * shows a long loadingstring3 toast.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 加载中提示类
 * 
 */
final class LoadingToastRunnable implements Runnable {
	private ContentWebViewClient client;

	LoadingToastRunnable(ContentWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		ContentShowView.getWebView(client.contentView).scrollTo(0, 0);

		Toast.makeText(ContentShowView.getActivity(client.contentView), ContentShowView.getActivity(client.contentView).getString(R.string.loadingstring3), Toast.LENGTH_LONG).show();
	}
}
