/*
 * Posted from ContentWebViewClient's error callback, it shows a long toast joining the wrong
 * string, a colon and the web view's error description.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 错误提示类
 * 
 */
final class ContentErrorToastRunnable implements Runnable {

	private String message;

	private ContentWebViewClient client;

	ContentErrorToastRunnable(ContentWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(ContentShowView.getActivity(client.contentView), ContentShowView.getActivity(client.contentView).getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
