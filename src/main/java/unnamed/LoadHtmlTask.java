/*
 * Loads a commodity detail page's content and is run on a worker thread. A loading flag on the
 * view stops overlapping runs. On success the page UI is built. A failed status posts an options
 * dialog, and any exception posts an error dialog with retry and close buttons. Each run that
 * starts a fetch dismisses the loading dialog on every path.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

public final class LoadHtmlTask implements Runnable {

	  final CommodityDetailPageView view;
	  
	  public LoadHtmlTask(CommodityDetailPageView view) {
	    this.view=view;
	  }
	
      @Override
      public final void run() {
    	  // If a load is already running, this run does nothing at all.
    	  if (!CommodityDetailPageView.isLoading(view)) {
				CommodityDetailPageView.setLoading(view, true);
				AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
				try {
					CommodityDetailPageView.setDetail(view, AppUtils.fetchContentPage(CommodityDetailPageView.getActivity(view), 
							CommodityDetailPageView.getPageData(view).zid, CommodityDetailPageView.getPageData(view).actionId, "", 
							CommodityDetailPageView.getPageData(view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getPageData(view), true));
					AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
					// The flag is cleared before the result is checked, so a retry or action from
					// the posted dialog can start a new run.
					CommodityDetailPageView.setLoading(view, false);
					if (!CommodityDetailPageView.getDetail(view).statusInfo.success) {
						ActionResult result = CommodityDetailPageView.getDetail(view).statusInfo;
						CommodityDetailPageView.getLoadingDialog(view).dismiss();
						CommodityDetailPageView.getHandler(view).post(new ApplyHtmlResultTask(this, result));
					} else {
						view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getDetail(view).contentObject.taobaoItem);
						CommodityDetailPageView.getLoadingDialog(view).dismiss();
					}
				} catch (Exception e) {
					// Clearing the flag before posting lets the error dialog's retry button run
					// the task again.
					CommodityDetailPageView.setLoading(view, false);
					CommodityDetailPageView.getLoadingDialog(view).dismiss();
					CommodityDetailPageView.getHandler(view).post(new ShowLoadErrorTask(this, e));
				}
			}
		}
	}
