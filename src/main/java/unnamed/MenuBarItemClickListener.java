/*
 * On click, hides the menu bar and then dispatches the bound item's action, using the adapter's
 * activity as the context.
 */
package unnamed;

import android.view.View;

final class MenuBarItemClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	private ActionItem item;

	MenuBarItemClickListener(MenuBarAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.hideMenu();
		ActionDispatcher.handleContextAction(adapter.activity, item, null);
	}
}
