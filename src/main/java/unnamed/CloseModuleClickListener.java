/*
 * Close button of the module-page load-error dialog. It finishes the activity of the page whose
 * load failed.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.ModulePageView;

final class CloseModuleClickListener implements DialogInterface.OnClickListener {
	private ShowModuleLoadErrorTask owner;
	  
	  CloseModuleClickListener(ShowModuleLoadErrorTask owner) {
		this.owner=owner;
	  }
	  
	  @Override
	  public final void onClick(
			    DialogInterface dialog, int id) 
	  {
	    // owner.owner is the failed LoadModulePageTask, which leads to the page view.
	    ModulePageView.getActivity(owner.owner.view).finish();
	  }
}
