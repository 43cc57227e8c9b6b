/*
 * Merges a freshly fetched page into the list view's stored items and its adapter. A reset clears
 * both stored lists; otherwise the trailing see-more entry is removed before new items go in. The
 * results fill the news list if the fetched holder has news items, and the plain list otherwise. A
 * see-more entry is added when more pages remain. The first page installs a new adapter and later
 * pages update the existing one. The list is then reloaded and the loading flag is cleared.
 */
package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListFullView;

import java.util.ArrayList;

public final class ResultApplier implements Runnable {

	private CListFullView listView;

	public ResultApplier(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		if (CListFullView.isResetRequired(listView)) {
			CListFullView.getNewsItems(listView).clear();
			CListFullView.getListItems(listView).clear();

		} else {// remove "SeeMore" Element

			// The see-more row is a PlainListItem at the end of the news list and a
			// SpecialListItem at the end of the other list. It is removed only when the last
			// element has that type.
			if (CListFullView.getNewsItems(listView).size() > 0
					&& CListFullView.getNewsItems(listView).get(
							CListFullView.getNewsItems(listView).size() - 1) instanceof PlainListItem) {
				CListFullView.getNewsItems(listView).remove(
						CListFullView.getNewsItems(listView).size() - 1);
				// When the page count is 1, the adapter is given the trimmed list and refreshed
				// right away.
				if (CListFullView.getPageCount(listView) == 1) {
					CListFullAdapter adapter = (CListFullAdapter) CListFullView
							.getListView(listView).getAdapter();
					adapter.items = CListFullView.getNewsItems(listView);
					adapter.notifyDataSetChanged();
				}
			}

			if (CListFullView.getListItems(listView).size() > 0
					&& CListFullView.getListItems(listView).get(
							CListFullView.getListItems(listView).size() - 1) instanceof SpecialListItem) {
				CListFullView.getListItems(listView).remove(
						CListFullView.getListItems(listView).size() - 1);
				if (CListFullView.getPageCount(listView) == 1) {
					FullListAdapter adapter = (FullListAdapter) CListFullView
							.getListView(listView).getAdapter();
					adapter.items = CListFullView.getListItems(listView);
					adapter.notifyDataSetChanged();
				}
			}

		}

		if (CListFullView.getFullListHolder(listView).newsItems.size() > 0) {
			for (NewsItem news : (ArrayList<NewsItem>) CListFullView
					.getFullListHolder(listView).newsItems) {
				CListFullView.getNewsItems(listView).add(news);
			}
			// For example, totalPages 3 on page 2 adds a see-more entry, while page 3 adds none.
			if (CListFullView.getFullListHolder(listView).pageInfo.totalPages > CListFullView
					.getPage(listView)) {
				CListFullView.getNewsItems(listView).add(
						new PlainListItem(CListFullView.getContext(
								listView).getString(R.string.seemore)));
			}
			// Page 1 gets a new adapter. Later pages reuse the current one, and any failure, such
			// as the adapter being of the other type, is ignored.
			if (CListFullView.getPage(listView) > 1) {
				try {
					CListFullAdapter adapter = (CListFullAdapter) CListFullView
							.getListView(listView).getAdapter();
					adapter.items = CListFullView.getNewsItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListFullView.getListView(listView).setAdapter(
						new CListFullAdapter(listView, CListFullView
								.getContext(listView)));
			}
		} else if (CListFullView.getFullListHolder(listView).listItems.size() > 0) {
			for (ListItem item : (ArrayList<ListItem>) CListFullView
					.getFullListHolder(listView).listItems) {
				CListFullView.getListItems(listView).add(item);
			}
			if (CListFullView.getFullListHolder(listView).pageInfo.totalPages > CListFullView
					.getPage(listView)) {
				CListFullView.getListItems(listView).add(
						new SpecialListItem(CListFullView
								.getContext(listView).getString(
										R.string.seemore)));
			}
			if (CListFullView.getPage(listView) > 1) {
				try {
					FullListAdapter adapter = (FullListAdapter) CListFullView
							.getListView(listView).getAdapter();
					adapter.items = CListFullView.getListItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListFullView.getListView(listView).setAdapter(
						new FullListAdapter(listView, CListFullView
								.getContext(listView)));
			}

		}
		CListFullView.reloadList(listView);
		CListFullView.setLoading(listView, false);
	}
}
