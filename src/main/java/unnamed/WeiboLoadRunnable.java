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
		// Runs the view's post-load step with its activity and the stored result.
		owner.view.postLoad(WeiboDetailPageView.getActivity(owner.view), info);
		
	}
}
