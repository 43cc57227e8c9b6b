package unnamed;

import com.brilevio.amazon.client2231547.view.ModulePageView;

/**
 * Completion listener whose reload restarts loading of the module page it was built with.
 */
public final class ModulePageReloadCallback implements CompleteListener {
	
	private ModulePageView modulePage;
	
	public ModulePageReloadCallback(ModulePageView modulePage) {
		this.modulePage = modulePage;
	}

	@Override
	public final void reload() {
		ModulePageView.startLoading(modulePage);
	}

}
