package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button of the JavaScript alert dialog. The dialog dismisses itself and the alert's result is
 * confirmed, so the page's script goes on.
 */
final class AlertResultConfirmListener implements DialogInterface.OnClickListener {
	 
	  private final JsResult result;

	  AlertResultConfirmListener(InnerWebChromeClient webChromeClient, JsResult result) {
		  this.result = result;
	  }
	  
	  @Override
	  public final void onClick(
			    DialogInterface dialog, int id) 
	  {
		  result.confirm();
	  }
}
