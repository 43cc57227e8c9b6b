package unnamed;

import android.view.View;

/**
 * Shows all actions of a list item when its action button is clicked.
 */
final class MoreClickListener implements View.OnClickListener {

	/**
	 * Private instance variable to save ListAdapter instance
	 */
	private ListAdapter adapter;
	private NewsItem item;

	/**
	 * Constructor method .
	 * 
	 * @param adapter
	 *            the ListAdapter instance to inital adapter.
	 * @param newsItem
	 *            the NewsItem instance to inital item.
	 */
	MoreClickListener(ListAdapter adapter, NewsItem newsItem) {
		this.adapter = adapter;
		this.item = newsItem;
	}

	/**
	 * Invoked when the action button is clicked. Hands all action items of the
	 * item to the dispatcher.
	 */
	public final void onClick(final View v) {
		// The complete actionItems list goes to the dispatcher, including default actions that the
		// row click would run.
		ActionDispatcher.showActionChooser(adapter.activity,this.item.actionItems, null);
	}
}
