package unnamed;

import android.view.View;

/**
 * Runs the default action of a list item when the item is clicked.
 */
final class ListRowClickListener implements View.OnClickListener {

	/**
	 * Private instance variable to save ListAdapter instance
	 */
	private ListAdapter adapter;
	private NewsItem item;

	/**
	 * Constructor method
	 * 
	 * @param adapter
	 *            the ListAdapter instance to inital adapter.
	 * @param newsItem
	 *            the NewsItem instance to inital item.
	 */
	ListRowClickListener(ListAdapter adapter, NewsItem newsItem) {
		this.adapter = adapter;
		this.item = newsItem;
	}

	/**
	 * Invoked when the item is clicked. Runs the default action item, or the
	 * first one if none is marked as default.
	 */
	public final void onClick(final View v) {

		// With a null or empty action list the click does nothing.
		if (item.actionItems == null || item.actionItems.size() <= 0) {
			return;
		}
		// The first action is the fallback, and the first entry marked isDefault overrides it. A
		// null first entry with no default dispatches nothing.
		ActionItem action = (ActionItem) item.actionItems.get(0);
		for (int i = 0; i < item.actionItems.size(); i++) {
			if (((ActionItem) item.actionItems.get(i)).isDefault) {
				action = (ActionItem) item.actionItems.get(i);
				break;
			}
		}
		if (action != null) {
			ActionDispatcher.handleContextAction(adapter.activity, action, null);
		}

	}
}
