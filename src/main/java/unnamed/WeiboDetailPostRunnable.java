package unnamed;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

/**
 * Runnable that shows the choice dialog on the "weibo detail" page view.
 * 
 */
final class WeiboDetailPostRunnable implements Runnable {

	/**
	 * Constructor.
	 */
	WeiboDetailPostRunnable(WeiboHtmlLoader owner, ActionResult detail) {
		this.owner = owner;
		this.detail = detail;
	}
	
	/** Reference to the task object. */
	private WeiboHtmlLoader owner;
	
	private ActionResult detail;

	/**
	 * Run this task.
	 */
	public final void run() {
		// Runs on the UI thread through the page handler and shows the choice dialog for the
		// failed result.
		owner.view.showChoiceDialog(WeiboDetailPageView.getActivity(owner.view), detail);
	}
}
