package unnamed;

import com.brilevio.amazon.client2231547.view.ModulePageView;

/**
 * Completion listener whose reload restarts the module page's loading, just as
 * ModulePageReloadCallback does.
 */
public final class ModulePageReloadAltCallback implements CompleteListener {
	
	private ModulePageView modulePage;
	
	public ModulePageReloadAltCallback(ModulePageView modulePage) {
		this.modulePage = modulePage;
	}

	@Override
	public final void reload() {
		ModulePageView.startLoading(modulePage);
	}
}
