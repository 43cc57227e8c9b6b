package unnamed;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

/**
 * Runnable that loads data on background thread.
 * 
 */
public final class WeiboDetailLoaderTask implements Runnable {

    /**
     * Constructor.
     */
    public WeiboDetailLoaderTask(WeiboDetailPageView view) {
	this.view = view;
    }

    /** Reference to the "Weibo Detail Page". */
    final WeiboDetailPageView view;

    /**
     * Run this task.
     */
    public final void run() {
	try {
	    // Status 1 fetches by page number and status 2 by page size; any other status fetches
	    // nothing and checks the adapter the page already holds.
	    switch (WeiboDetailPageView.getStatus(view)) {
	    case 1:
		WeiboDetailPageView.setDetailAdapter(view, AppUtils.fetchListPage(WeiboDetailPageView
			.getActivity(view), WeiboDetailPageView.getUserInfo(view), WeiboDetailPageView
			.getPageNumber(view), false));
		break;
	    case 2:
		WeiboDetailPageView.setDetailAdapter(view, AppUtils.fetchListPage(WeiboDetailPageView
			.getActivity(view), WeiboDetailPageView.getUserInfo(view), WeiboDetailPageView
			.getPageSize(view), false));
		break;

	    }

	    // If failed, report it on UI thread
	    if (!WeiboDetailPageView.getDetailAdapter(view).result.success) {
		ActionResult result = WeiboDetailPageView.getDetailAdapter(view).result;
		WeiboDetailPageView.getHandler(view).post(new WeiboLoadRunnable(this, result));
		// On failure the progress dialog is dismissed here; on success it is not dismissed in this
		// method.
		WeiboDetailPageView.getProgressDialog(view).dismiss();

	    } else {
		// Post on UI thread
		WeiboDetailPageView.getHandler(view).post(new CommentPageLoader(this));
	    }
	} catch (Exception e) {
	    // An exception dismisses the progress dialog and shows its message.
	    e.printStackTrace();

	    WeiboDetailPageView.getProgressDialog(view).dismiss();
	    WeiboDetailPageView.getHandler(view).post(new ShowErrorRunnable(WeiboDetailPageView.getActivity(view), e));
	}
    }
}
