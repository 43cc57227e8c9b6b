/*
 * Action callback that resubmits the module page's items each time the action resumes.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ModulePageView;

public final class ModulePageRefreshCallback implements ActionCallback {

	private ModulePageView modulePage;
	
	public ModulePageRefreshCallback(ModulePageView modulePage) {
		this.modulePage = modulePage;
	}

	@Override
	public final void onResume() {
		ModulePageView.submitItems(modulePage);
	}
}
