/*
 * Cancels the dialog when its cancel event arrives.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener{


  @Override
  public final void onCancel(DialogInterface dialog) {
	  dialog.cancel();
  }
  

}
