/*
 * Click listener for a retry row. It resets paging to page 1 and makes the item's filter the list
 * request's action parameter. It then marks the whole list for reload, shows the loading state and
 * runs the list loader on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * 重新加载项单击界面
 * 
 * 
 */
final class ItemRetryClickListener implements OnClickListener {
	private ListItem item;

	private ListItemAdapter parent;

	ItemRetryClickListener(ListItemAdapter parent, ListItem item) {
		this.parent = parent;

		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListView.setPageIndex(parent.listView, 1);

		CListView.getListRequest(parent.listView).actionParam = this.item.filter;
		CListView.setReloadAll(parent.listView, true);

		CListView.showLoading(parent.listView);

		Thread thread = new Thread(CListView.getLoader(parent.listView));
		thread.start();
	}
}
