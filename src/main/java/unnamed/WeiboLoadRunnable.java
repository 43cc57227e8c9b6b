package unnamed;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

final class WeiboLoadRunnable implements Runnable {
	private WeiboDetailLoaderTask owner;
	private ActionResult info;
	WeiboLoadRunnable(WeiboDetailLoaderTask loaderTask,
			ActionResult info) {
		owner = loaderTask;
		this.info = info;
	}

	@Override
	public final void run() {
		// Shows the choice dialog for the failed page load, with the view's activity.
		owner.view.showChoiceDialog(WeiboDetailPageView.getActivity(owner.view), info);
		
	}
}
