/*
 * Loads the current page off the main thread. It marks the list view as loading, fetches the page
 * with the view's action item, page number and refresh flag, and stores the resulting holder. A
 * failed result is posted to the main handler for display, and a success goes to showResult. An
 * exception clears the loading flag and posts an error dialog.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListFullView;

public final class ResultLoadTask implements Runnable {

	final CListFullView listView;

	public ResultLoadTask(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		CListFullView.setLoading(listView, true);
		try {
			CListFullView.setFullListHolder(listView,
					AppUtils.fetchList(
							CListFullView.getContext(listView),
							CListFullView.getActionItem(listView), "",
							CListFullView.getPage(listView), 0,
							CListFullView.isRefreshing(listView)));
			CListFullView.setRefreshing(listView, false);
			if (!CListFullView.getFullListHolder(listView).result.success) {
				ActionResult result = CListFullView.getFullListHolder(
						listView).result;
				String text = CListFullView
						.getFullListHolder(listView).result.message;
				CListFullView.getMainHandler(listView).post(
						new ResultPostAction(this, result, text));
			} else {
				CListFullView.showResult(listView);
			}
		} catch (Exception e) {
			CListFullView.setLoading(listView, false);
			CListFullView.getMainHandler(listView).post(
					new LoadErrorRunnable(this, e));
		}
	}
}
