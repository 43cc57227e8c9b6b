/*
 * Loads the next page when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListFullView;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {

	private CListFullView listView;

	public ScrollLoadListener(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Fires only when the items overflow the screen, the last item is visible and this bottom
		// position differs from the last one handled. For example, 10 items with 5 visible trigger
		// once, at first item 5.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListFullView
						.getLastLoadedPosition(listView)) {
			CListFullView.setLastLoadedPosition(listView,
					firstVisibleItem);
			if (CListFullView.getPage(listView) < CListFullView
					.getPageCount(listView)
					&& !CListFullView.isLoading(listView)) {
				// The last visible row is switched to its loading indicator and reset is cleared,
				// so the next page is appended rather than replacing the list.
				View lastView = view.getChildAt(visibleItemCount - 1);
				CListFullView.setResetRequired(listView, false);
				lastView.findViewById(R.id.title).setVisibility(View.GONE);
				lastView.findViewById(R.id.summary).setVisibility(
						View.GONE);
				lastView.findViewById(R.id.loading).setVisibility(
						View.VISIBLE);
				CListFullView.nextPage(listView);
				new Thread(CListFullView
						.getLoadTask(listView)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
