package unnamed;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * Reloads the list with its activity when the completion callback fires.
 */
public final class ListReloadCallback2 implements CompleteListener {
    private CListView list;

    public ListReloadCallback2(CListView list) {
        this.list = list;
    }

    @Override
    public final void reload() {
        CListView.reload(this.list, CListView.getActivity(this.list));
    }
}
