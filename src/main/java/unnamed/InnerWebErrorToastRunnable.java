/*
 * Shows a long toast with the string resource named wrong, a colon and the error description; it
 * reaches the activity through the owning web client's view.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.InnerWebView;

final class InnerWebErrorToastRunnable implements Runnable {
	private InnerWebViewClient owner;
	private String message;

	InnerWebErrorToastRunnable(InnerWebViewClient client, String message){
		owner = client;
		this.message = message;
	}
	@Override
	public final void run() {
		Toast.makeText(
			InnerWebView.getActivity(owner.webView),
			InnerWebView.getActivity(owner.webView).getString(
					R.string.wrong) + ": "
					+ message,
			Toast.LENGTH_LONG).show();
	}
}
