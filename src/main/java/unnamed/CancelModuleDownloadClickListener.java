/*
 * Cancel button of the module page's download prompt. It keeps no state and takes no action, so
 * the dialog just closes.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelModuleDownloadClickListener implements DialogInterface.OnClickListener {
 
	  CancelModuleDownloadClickListener(ModulePageDownloadListener modulePage) {
	  }
	  
	  @Override
	  public final void onClick(
			    DialogInterface dialog, int id) 
	  {
	  }
}
