package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the JavaScript alert dialog. The dialog dismisses itself; nothing else happens.
 */
final class EmptyAlertClickListener implements DialogInterface.OnClickListener {
	 
	  EmptyAlertClickListener(FileChooserChromeClient3 webChromeClient) {
	  }
	  
	  @Override
	  public final void onClick(
			    DialogInterface dialog, int id) 
	  {
	  }
}
