/*
 * Scroll listener that loads the next page once the list is scrolled to its bottom. It records the
 * first visible position of the last trigger, so reaching the bottom once starts at most one load.
 * It then turns the last visible row into a loading indicator, advances the page and runs the
 * list's loader on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListView;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    private CListView list;

    public ListScrollListener(CListView list) {
        this.list = list;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //滚动到底部时加载下一页
        if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListView.getLastFirstVisible(this.list)) {
            // Example: with 20 rows, 8 visible and the first visible at 12, the bottom is reached.
            // Storing 12 stops later callbacks at that same position from firing again. A list
            // that fits on screen never triggers.
            CListView.setLastFirstVisible(this.list, firstVisibleItem);
            if(CListView.getPageIndex(this.list) < CListView.getPageCount(this.list) && !CListView.isLoading(this.list)) {
                // The bottom row's icon, title and summary are hidden, and its loading view is
                // shown in their place.
                View lastChild = view.getChildAt(visibleItemCount - 1);
                CListView.setReloadAll(this.list, false);
                lastChild.findViewById(R.id.listicon).setVisibility(View.GONE);
                lastChild.findViewById(R.id.title).setVisibility(View.GONE);
                lastChild.findViewById(R.id.summary).setVisibility(View.GONE);
                lastChild.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                CListView.nextPage(this.list);
                (new Thread(CListView.getLoader(this.list))).start();
            }
        }

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
