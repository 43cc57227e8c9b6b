/*
 * Confirm button of the inner web view's download prompt. It opens the download URL with an
 * ACTION_VIEW intent from the web view's activity, and the system picks the app that handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.amazon.client2231547.view.InnerWebView;

final class OpenDownloadUrlClickListener implements DialogInterface.OnClickListener {
	 private String url;
	 private WebViewDownloadListener owner;
	 
	  OpenDownloadUrlClickListener(WebViewDownloadListener owner, String url) {
		this.owner=owner;
	    this.url=url;
	  }
	  
	  @Override
	  public final void onClick(
			    DialogInterface dialog, int id) 
	  {
	    Intent myIntent = new Intent(
	  		  Intent.ACTION_VIEW);
	  	Uri uri = Uri.parse(url);
	  	myIntent.setData(uri);
	  	// owner.webView is the InnerWebView that received the download request.
	  	InnerWebView.getActivity(owner.webView).startActivity(myIntent);
	  }
}
