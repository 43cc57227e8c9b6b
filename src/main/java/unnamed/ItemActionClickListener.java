/*
 * Click listener for a list row that opens an action chooser over all of the row item's actions,
 * using the adapter's activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 操作项
 * 
 * 
 */
final class ItemActionClickListener implements OnClickListener {
	private ListItem item;

	private ListItemAdapter parent;

	ItemActionClickListener(ListItemAdapter adapter, ListItem item) {
		this.parent = adapter;

		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.showActionChooser(parent.activity, this.item.actions, null);
	}
}
