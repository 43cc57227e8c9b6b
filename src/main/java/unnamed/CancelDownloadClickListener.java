/*
 * Cancel button of the web view's download prompt. It keeps no state and does nothing, so a click
 * only lets the dialog close.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDownloadClickListener implements DialogInterface.OnClickListener {
	  CancelDownloadClickListener(WebViewDownloadListener owner) {
	  }
	  
	  @Override
	  public final void onClick(DialogInterface dialog, int id) {
	    
	  }
}
