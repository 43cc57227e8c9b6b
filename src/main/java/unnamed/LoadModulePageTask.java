/*
 * Loads a module page on a worker thread. Under the view's loading flag, it fetches the page data
 * by id and URL. It then either refreshes the view or, on a failed result, posts the result's
 * options dialog. An exception clears the flag and posts an error dialog with retry.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ModulePageView;

public final class LoadModulePageTask implements Runnable {
    final ModulePageView view;
	
	 public LoadModulePageTask(ModulePageView view) {
		this.view = view;
	 }
	  
	 @Override
	 public final void run() {
       try {
		  if (!ModulePageView.isLoading(view)) {
		  	ModulePageView.setLoading(view, true);
			ModulePageView.setPageData(view, AppUtils.fetchDynaPage(
					ModulePageView.getActivity(view), ModulePageView.getPageId(view), ModulePageView.getPageUrl(view)));
			// A failed result clears the flag here. On success the flag stays set for the refresh
			// to clear.
			if (!ModulePageView.getPageData(view).result.success) {
			    ActionResult result = ModulePageView.getPageData(view).result;
			    ModulePageView.setLoading(view, false);
			    ModulePageView.getLoadingDialog(view).dismiss();
			    // Failed results go through the post handler, and exceptions go through the main
			    // handler.
			    ModulePageView.getPostHandler(view).post(new ApplyModulePageResultTask(this, result));
		    } else {
		    	ModulePageView.refresh(view);
     			ModulePageView.getLoadingDialog(view).dismiss();
     		}
		  }
       } catch (Exception e) {
		  e.printStackTrace(); 
		  ModulePageView.setLoading(view, false);
		  ModulePageView.getLoadingDialog(view).dismiss();
		  ModulePageView.getMainHandler(view).post(new ShowModuleLoadErrorTask(this, e));
       }
	 }
}
