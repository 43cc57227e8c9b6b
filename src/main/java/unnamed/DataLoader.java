package unnamed;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * Loads the data of a {@link CListView}. This class implements Runnable
 * interface and provides the method <code>run</code>.
 */
public final class DataLoader implements Runnable {

	final CListView listView;

	/**
	 * Constructor method
	 * 
	 * @param list
	 *            the list view
	 */
	public DataLoader(final CListView list) {
		this.listView = list;
	}

	/**
	 * This method fetches the data of the CListView and posts the result or
	 * the error to its handler.
	 */

	public final void run() {
		// The flag is raised before the fetch. This method clears it only when an exception is
		// thrown.
		CListView.setLoading(listView, true);
		try {
			CListView.setRefreshFlag(listView, false);
			// The fetched bundle is stored on the list view, and all later steps read it back
			// through getBundle.
			CListView
					.setBundle(
							listView,     //listView
							AppUtils.fetchList(
									CListView.getActivity(listView), //activity
									CListView.getListRequest(listView), //listRequest
									"",
									CListView.getPageIndex(listView),
									50,
									CListView.getRefreshFlag(listView)));

			// A failed result is posted to the handler with its message. A thrown exception leads
			// to the retry/close prompt instead.
			if (!CListView.getBundle(listView).result.success) {
				final ActionResult result = CListView.getBundle(listView).result;
				final String s = CListView.getBundle(listView).result.message;
				CListView.getHandler(listView).post(new LoadingItemUpdater(this, result, s));
			} else {
				CListView.onLoadSucceeded(listView);
			}
		} catch (final Exception err) {
			CListView.setLoading(listView, false);
			CListView.getHandler(listView).post(new ErrorDialogTask(this, err));
		}
	}
}
