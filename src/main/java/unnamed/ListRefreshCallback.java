package unnamed;

import com.brilevio.amazon.client2231547.view.CListFullView;

/**
 * Does the same as ListUpdateCallback: reload calls updateList.
 */
public final class ListRefreshCallback implements CompleteListener {

	private CListFullView listView;

	public ListRefreshCallback(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void reload() {
		CListFullView.updateList(listView);
	}
}
