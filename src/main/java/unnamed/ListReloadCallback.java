package unnamed;

import com.brilevio.amazon.client2231547.view.CListFullView;

/**
 * On resume, calls reloadList on the list view.
 */
public final class ListReloadCallback implements ActionCallback {
	private CListFullView listView;

	public ListReloadCallback(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void onResume() {
		CListFullView.reloadList(listView);
	}
}
