/*
 * Download handler for the inner web view. It does not download anything itself. It asks the user
 * to confirm and, on confirm, passes the URL to the system as a view intent. Cancel takes no
 * further action.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class WebViewDownloadListener implements DownloadListener {
  /**
   * Package-visible so the confirm listener can reach the InnerWebView's activity.
   */
  final InnerWebView webView;
  
  public WebViewDownloadListener(InnerWebView webView) {
	this.webView=webView;
  }
  
  @Override
  public final void onDownloadStart(final String url, String userAgent,
		    String contentDisposition, String mimetype, long contentLength)
  {
	
	AlertDialog.Builder builder = new AlertDialog.Builder(
			InnerWebView.getActivity(webView)).setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt).setMessage(R.string.warnstring3)
			.setPositiveButton(R.string.ensure, new OpenDownloadUrlClickListener(this, url));
	// show() both creates the dialog and displays it.
	builder.setNegativeButton(R.string.cancel, new CancelDownloadClickListener(this)).show();
	
  }
}
