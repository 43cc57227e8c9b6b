/*
 * When a reload is signalled, asks CListView to reload the wrapped list using the list's own
 * activity.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListView;

public final class CListReloadCallback implements CompleteListener {
    private CListView list;

    public CListReloadCallback(CListView list) {
        this.list = list;
    }

    @Override
    public final void reload() {
        CListView.reload(this.list, CListView.getActivity(this.list));
    }
}
