/*
 * Retry button of the module page's load-error dialog. It shows the loading dialog again and
 * reruns the page's load task on a fresh thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.ModulePageView;

final class RetryModuleLoadClickListener implements DialogInterface.OnClickListener {

	private ShowModuleLoadErrorTask owner;
	
	RetryModuleLoadClickListener(ShowModuleLoadErrorTask owner) {
	  this.owner=owner;
	  }
	  
	  @Override
	  public final void onClick(
			    DialogInterface dialog, int id) 
	  {
	    ModulePageView.getLoadingDialog(owner.owner.view).show();
		// Each click starts a new thread; the loading flag makes an overlapping run do nothing.
		new Thread(ModulePageView.getLoadTask(owner.owner.view)).start();
	  }

}
