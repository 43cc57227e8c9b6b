package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListView;

import java.util.ArrayList;

/**
 * Refreshes the items and adapters of a {@link CListView} from its loaded
 * bundle. This class implements Runnable interface and provides the method
 * <code>run</code>.
 */
public final class ListRefresher implements Runnable {

	/**
	 * The list view to refresh.
	 */
	private CListView listView;

	/**
	 * Constructor method
	 * 
	 * @param list the list view
	 */
	public ListRefresher(final CListView list) {
		listView = list;
	}

	/**
	 * Removes the trailing "see more" items, appends the items of the loaded
	 * bundle and updates the adapter of the list.
	 */
	public final void run() {
		// On a reset both lists are emptied, so the page appended below replaces everything shown,
		// including any trailing "see more" entry.
		if (CListView.isResetRequested(listView)) {
			CListView.getNewsItems(listView).clear();
			CListView.getListItems(listView).clear();
		} else {
			// Otherwise a trailing TextItem left as the "see more" entry of the previous page is
			// dropped before the next page is appended. It is added again below only while more
			// pages remain.
			if (CListView.getNewsItems(listView).size() > 0
					&& ((CListView.getNewsItems(listView).get(CListView.getNewsItems(listView).size() - 1)) instanceof TextItem)) {
				CListView.getNewsItems(listView).remove(
						CListView.getNewsItems(listView).size() - 1);
				// Only with a single page is the current adapter handed the shortened list at once.
				if (CListView.getPageCount(listView) == 1) {
					final ListAdapter ia = (ListAdapter) CListView
							.getListView(listView).getAdapter();
					ia.items = CListView.getNewsItems(listView);
					ia.notifyDataSetChanged();
				}
			}
			// Same rule for list items, whose "see more" entry is a trailing LinkItem.
			if (CListView.getListItems(listView).size() > 0
					&& CListView.getListItems(listView).get(
							CListView.getListItems(listView).size() - 1) instanceof LinkItem) {
				CListView.getListItems(listView).remove(
						CListView.getListItems(listView).size() - 1);
				if (CListView.getPageCount(listView) == 1) {
					final ListItemAdapter ia = (ListItemAdapter) CListView
							.getListView(listView).getAdapter();
					ia.items = CListView.getListItems(listView);
					ia.notifyDataSetChanged();
				}
			}
		}
		// Default data goes through applyDefaultData when either list still has entries, and
		// through showDefaultData when both are empty.
		if (CListView.getNewsItems(listView).size() > 0
				|| CListView.getListItems(listView).size() > 0) {
			CListView.applyDefaultData(listView, CListView.getBundle(listView).defaultData);
		} else {
			listView.showDefaultData(CListView.getBundle(listView).defaultData);
		}
		// News items take precedence: the bundle's list items are appended only when it has no
		// news items.
		if (CListView.getBundle(listView).newsItems.size() > 0) {
			for (NewsItem newsItem : (ArrayList<NewsItem>) (CListView.getBundle(listView).newsItems)) {
				CListView.getNewsItems(listView).add(newsItem);
			}
			// A "see more" entry follows while pageCount exceeds the page index. For example, page
			// 2 of 3 gets one and page 3 of 3 does not.
			if (CListView.getBundle(listView).pageInfo.totalPages > CListView.getPageIndex(listView)) {
				CListView
						.getNewsItems(listView)
						.add(new TextItem(CListView.getActivity(listView)
								.getString(R.string.seemore)));
			}
			// Later pages reuse the current adapter, and any exception there is swallowed. Page 1,
			// or a page retried after the error row replaced the adapter, gets a new adapter.
			if (CListView.getPageIndex(listView) > 1
					&& CListView.getListView(listView).getAdapter() instanceof ListAdapter) {
				try {
					final ListAdapter ia = (ListAdapter) CListView
							.getListView(listView).getAdapter();
					ia.items =CListView.getNewsItems(listView);
					ia.notifyDataSetChanged();
				} catch (final Exception err) {
				}
			} else {
				final ListAdapter ia = new ListAdapter(listView,
						CListView.getActivity(listView));
				CListView.getListView(listView).setAdapter(ia);
			}
		} else if (CListView.getBundle(listView).listItems.size() > 0) {
			for (ListItem item : (ArrayList<ListItem>) CListView.getBundle(listView).listItems) {
				CListView.getListItems(listView).add(item);
			}
			if (CListView.getBundle(listView).pageInfo.totalPages > CListView.getPageIndex(listView)) {
				CListView
						.getListItems(listView)
						.add(new LinkItem(CListView.getActivity(listView)
								.getString(R.string.seemore)));
			}
			if (CListView.getPageIndex(listView) > 1
					&& CListView.getListView(listView).getAdapter() instanceof ListItemAdapter) {
				try {
					final ListItemAdapter ia = (ListItemAdapter) CListView
							.getListView(listView).getAdapter();
					ia.items = CListView.getListItems(listView);
					ia.notifyDataSetChanged();
				} catch (final Exception err) {
				}
			} else {
				final ListItemAdapter ia = new ListItemAdapter(listView,
						CListView.getActivity(listView));
				CListView.getListView(listView).setAdapter(ia);
			}
		}
		// The activity is told last, after the lists and the adapter have been updated.
		CListView.setLoading(listView, false);
		CListView.getActivity(listView).showListHeader(CListView.getBundle(listView));
	}
}
