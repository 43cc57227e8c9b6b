/*
 * Fetches a content page into the view and hands the result on. The view's loading flag stops
 * overlapping runs: it is set before the fetch and cleared on success, failure and exception.
 * Success posts ContentRefreshRunnable to the handler. A failed status goes to the view's
 * handleFailedResult. An exception posts ContentErrorDialogRunnable.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 加载Html页面的方法
 * 
 * 
 */
public final class PageLoadRunnable implements Runnable {
	final ContentShowView view;

	public PageLoadRunnable(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// A run that starts while the flag is set returns at once without fetching.
			if (!ContentShowView.isLoading(view)) {
				AppUtils.logDebug("ZhuiDebug", "screenwidth" + ContentShowView.getScreenWidth(view) + ":");

				ContentShowView.setLoading(view, true);

				// Page 1 starts a new HTML builder; later pages keep the existing one.
				if (ContentShowView.getPageIndex(view) == 1) {
					ContentShowView.setHtmlBuilder(view, new StringBuilder());
				}

				int noOptimize = ContentShowView.getPreferences(view).getInt("NoOptimize", 0);

				// 是否需要显示夜晚模式
				ContentShowView.setNightMode(view, ContentShowView.getPreferences(view).getBoolean("NightMode", false));

				// The last argument is true only when the refresh flag is exactly "1".
				ContentShowView.setPageContent(view, AppUtils.fetchContentPage(ContentShowView.getActivity(view), ContentShowView.getSourceItem(view).zid, ContentShowView.getSourceItem(view).actionId, ContentShowView.getExtraParam(view), ContentShowView.getSourceItem(view).actionParam, ContentShowView.getPageIndex(view), noOptimize, ContentShowView.getDisplayMode(view), ContentShowView.getRefreshFlag(view), ContentShowView.getScreenWidth(view), ContentShowView.getSourceItem(view), "1".equals(ContentShowView.getRefreshFlag(view))));

				// Resetting the flag to "0" here makes a forced refresh apply to one fetch only.
				ContentShowView.setRefreshFlag(view, "0");

				ContentShowView.getProgressDialog(view).dismiss();

				AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");

				// The loading flag is cleared after the redraw is posted, or before a failure is
				// handed to the page, so that a retry can load again.
				if (ContentShowView.getPageContent(view).statusInfo.success) {
					ContentShowView.getHandler(view).post(new ContentRefreshRunnable(this));
					ContentShowView.setLoading(view, false);
				} else {
					ContentShowView.setLoading(view, false);
					ContentShowView.getProgressDialog(view).dismiss();

					// 加载失败时交给页面处理返回结果
					ActionResult actionResult = ContentShowView.getPageContent(view).statusInfo;

					view.handleFailedResult(ContentShowView.getActivity(view), actionResult);
				}
			}
		} catch (Exception ex) {
			// The progress dialog is dismissed here too, since an exception may skip the dismiss
			// above.
			ex.printStackTrace();

			ContentShowView.setLoading(view, false);

			ContentShowView.getProgressDialog(view).dismiss();

			ContentShowView.getHandler(view).post(new ContentErrorDialogRunnable(this, ex));
		}
	}
}
