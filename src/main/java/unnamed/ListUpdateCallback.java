package unnamed;

import com.brilevio.amazon.client2231547.view.CListFullView;

/**
 * On reload, calls updateList on the list view.
 */
public final class ListUpdateCallback implements CompleteListener {
	private CListFullView listView;

	public ListUpdateCallback(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void reload() {
		CListFullView.updateList(listView);
	}
}
