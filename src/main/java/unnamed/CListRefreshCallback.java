/*
 * On resume, shows the list header for the wrapped list view's current list info through that
 * view's activity.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListView;

public final class CListRefreshCallback implements ActionCallback {
    private CListView list;

    public CListRefreshCallback(CListView list) {
        this.list = list;
    }

    @Override
    public final void onResume() {
        CListView.getActivity(this.list).showListHeader(CListView.getListInfo(this.list));
    }
}
