/*
 * Runnable posted when a module-page fetch returns a failed result. It shows that result's options
 * dialog on the module page's activity.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ModulePageView;

final class ApplyModulePageResultTask implements Runnable {
    private ActionResult result;
	private LoadModulePageTask owner;
	
	ApplyModulePageResultTask(LoadModulePageTask owner, ActionResult result) {
      this.owner=owner;
      this.result=result;
	}
   
	@Override
	public final void run() {
		// owner.view is the ModulePageView whose LoadModulePageTask produced this result.
		owner.view.showOptionsDialog(ModulePageView.getActivity(owner.view), result);
	  }
	}
