/*
 * Handles a tap on the button of a full-list row that has exactly one action. It dispatches that
 * action to the activity. It then removes the row from the view's item list and installs a fresh
 * adapter, but only when the action has type 402, or when the row has type 4 and the action has
 * state 1.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListFullView;

final class FullListActionClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private ListItem item;
	FullListActionClickListener(FullListAdapter ad, ListItem item)
	{
		adapter = ad;
		this.item = item;
	}
	@Override
	final public void onClick(View v) {
		ActionDispatcher.handleActivityAction(adapter.activity, (ActionItem) item.actions.get(0), null);
		// FullListAdapter attaches this listener only when the row has one action, so get(0) is
		// always that action.
		if(((ActionItem) item.actions.get(0)).actionType == 402) {
			CListFullView.getListItems(adapter.listView).remove(item);
			CListFullView.getListView(adapter.listView).setAdapter(new FullListAdapter(adapter.listView, adapter.activity));
		} else if(item.type == 4
				&& ((ActionItem) item.actions.get(0)).state == 1){
			CListFullView.getListItems(adapter.listView).remove(item);
			CListFullView.getListView(adapter.listView).setAdapter(new FullListAdapter(adapter.listView, adapter.activity));
		}
	}
}
