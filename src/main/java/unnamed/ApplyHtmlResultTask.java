/*
 * Runnable posted when a detail-page content load ends with a failed status result. It shows that
 * result's options dialog on the page's activity.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class ApplyHtmlResultTask implements Runnable {
    private ActionResult result;
	private LoadHtmlTask owner;
	
	ApplyHtmlResultTask(LoadHtmlTask owner, ActionResult result) {
      this.owner=owner;
      this.result=result;
	}
   
	@Override
	public final void run() {
		// owner.view is the CommodityDetailPageView whose LoadHtmlTask produced this result.
		owner.view.showOptionsDialog(CommodityDetailPageView.getActivity(owner.view), result);
	}
}
