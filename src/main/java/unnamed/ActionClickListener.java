package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * Runs the single action of a list item when its action button is clicked.
 */
final class ActionClickListener implements View.OnClickListener {
	
	/**
	 * Private instance variable to save ListAdapter instance
	 */
	private ListAdapter adapter;
	private ActionItem action;
	private NewsItem item;

	/**
	 * Constructor method
	 * 
	 * @param adapter the ListAdapter instance to inital adapter.
	 * @param actionItem the ActionItem instance to inital action.
	 * @param newsItem the NewsItem instance to inital item.
	 */
	ActionClickListener(ListAdapter adapter,ActionItem actionItem,NewsItem newsItem) {
		this.adapter=adapter;
		this.action=actionItem;
		this.item=newsItem;
	}

	/**
	 * Invoked when the action button is clicked. Runs the action and, for
	 * some actions, removes the item from the list.
	 */
	public final void onClick(final View v) {
		ActionDispatcher.handleContextAction(adapter.activity, this.action, null);
		// For action type 402, or area 1 with subType 4, the item is removed after the action
		// runs. A fresh adapter is then set so the list redraws without it.
		if (this.action.actionType == 402
				|| (this.action.state == 1 && this.action.actionType == 4)) {

			// Removes the first equal entry. If the item is already gone, nothing changes.
			CListView.getNewsItems(adapter.listView).remove(item);
			CListView.getListView(adapter.listView).setAdapter(new ListAdapter(adapter.listView, adapter.activity));
		}
	}
}
