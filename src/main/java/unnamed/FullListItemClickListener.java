/*
 * Opens a tapped row in place. It restarts the view at 1, stores the row's id as the action item's
 * zid, sets the loading flag, shows the loading display, and runs the view's load task on a
 * background thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListFullView;

final class FullListItemClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private ListItem item;
	FullListItemClickListener(FullListAdapter ad, ListItem item)
	{
		adapter = ad;
		this.item = item;
	}
	@Override
	final public void onClick(View v) {
		CListFullView.restartAt(adapter.listView, 1);
		CListFullView.getActionItem(adapter.listView).zid = item.id;

		CListFullView.setLoading(adapter.listView, true);
		CListFullView.showLoading(adapter.listView);
		new Thread(CListFullView.getLoadTask(adapter.listView)).start();
	}
}
