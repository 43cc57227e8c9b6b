/*
 * Opens the action chooser with every action of a row. FullListAdapter uses this for rows that
 * have more than one action.
 */
package unnamed;

import android.view.View;

final class FullListMoreClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private ListItem item;
	FullListMoreClickListener(FullListAdapter ad, ListItem item)
	{
		adapter = ad;
		this.item = item;
	}
	@Override
	final public void onClick(View v) {
		ActionDispatcher.showActionChooser(adapter.activity, item.actions, null);
	}
}
