package unnamed;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

/**
 * Runnable that loads data on background thread.
 * 
 */
public final class WeiboHtmlLoader implements Runnable {

    /**
     * Constructor.
     */
    public WeiboHtmlLoader(WeiboDetailPageView view) {
	this.view = view;
    }

    /** Reference to the "Weibo Detail Page". */
    final WeiboDetailPageView view;

    /**
     * Run this task.
     */
    public final void run() {
	// The loading flag keeps a second run from doing anything while one is in progress.
	if (!WeiboDetailPageView.isLoading(view)) {
	    WeiboDetailPageView.setLoading(view, true);
	    AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
	    try {
		// Retrieve the detail information for the Weibo
		WeiboDetailPageView.setWeiboInfo(view, AppUtils.fetchContentPageHtml(
			WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getRootItem(view).zid,
			WeiboDetailPageView.getRootItem(view).actionId, "",
			WeiboDetailPageView.getRootItem(view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView
				.getRootItem(view), true));
		AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
		// On a failed result the flag is cleared and the progress dialog dismissed before the
		// choice dialog is posted to the UI thread, so that a retry can load again.
		if (!WeiboDetailPageView.getWeiboInfo(view).statusInfo.success) {
		    WeiboDetailPageView.setLoading(view, false);
		    WeiboDetailPageView.getProgressDialog(view).dismiss();
		    // Display the choice dialog on UI thread
		    ActionResult detail = WeiboDetailPageView.getWeiboInfo(view).statusInfo;
		    WeiboDetailPageView.getHandler(view).post(
			    new WeiboDetailPostRunnable(this, detail));
		} else {
		    // The result is posted before the flag is cleared and the progress dialog is
		    // dismissed.
		    WeiboDetailPageView.postResult(view, WeiboDetailPageView.getActivity(view),
			    WeiboDetailPageView.getWeiboInfo(view).contentObject.weiboDetail);

		    WeiboDetailPageView.setLoading(view, false);

		    WeiboDetailPageView.getProgressDialog(view).dismiss();
		}
	    } catch (Exception e) {
		// Any exception clears the flag and dismisses the progress dialog before the retry dialog
		// is posted, so a later run can load again.
		e.printStackTrace();
		WeiboDetailPageView.setLoading(view, false);

		WeiboDetailPageView.getProgressDialog(view).dismiss();
		// Display the retry dialog
		WeiboDetailPageView.getHandler(view).post(new WeiboErrorDialog(this, e));
	    }
	}
    }
}
