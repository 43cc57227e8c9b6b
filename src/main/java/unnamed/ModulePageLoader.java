/*
 * Shows the module page described by the app config in place of the splash screen. It applies the
 * configured background color and starts a task for the background image, then asks the module
 * loader to bind the page. Only if binding succeeds are the splash and logo hidden, the footer and
 * category views shown, the page marked shown and the loading flag cleared.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

public final class ModulePageLoader implements Runnable {
	private main mainActivity;

	public ModulePageLoader(main activity) {
		mainActivity = activity;
	}

	@Override
	public final void run() {
		// A color of 0 counts as unset, so fully transparent black cannot be applied.
		if (main.getAppConfig(mainActivity).modulePage.backgroundColor != 0) {
			main.getBackgroundView(mainActivity)
					.setBackgroundColor(main.getAppConfig(mainActivity).modulePage.backgroundColor);
		}
		if (main.getAppConfig(mainActivity).modulePage.backgroundImageUrl != null
				&& !main.getAppConfig(mainActivity).modulePage.backgroundImageUrl.equals("")) {
			new BackgroundLoadTask(mainActivity,
					main.getBackgroundView(mainActivity),
					main.getAppConfig(mainActivity).modulePage.backgroundImageUrl).execute(new Object[0]);

		}
		AppUtils.printDebug("addModulePage          1");
		// If binding fails the splash stays visible and the loading flag stays true.
		if (main.getModuleLoader(mainActivity).bind(
				main.getAppConfig(mainActivity).modulePage)) {

			main.getBackgroundView(mainActivity).setVisibility(
					View.VISIBLE);
			mainActivity.findViewById(R.id.splash).setVisibility(View.GONE);
			mainActivity.findViewById(R.id.logoview)
					.setVisibility(View.GONE);
			mainActivity.findViewById(R.id.footerList).setVisibility(
					View.VISIBLE);
			mainActivity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
			main.setPageShown(true);
			main.setLoading(mainActivity,false);
		}
	}
}
