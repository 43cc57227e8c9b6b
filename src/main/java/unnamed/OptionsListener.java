/*
 * On click, hides the menu bar and opens the activity's options menu.
 */
package unnamed;

import android.view.View;

final class OptionsListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	OptionsListener(MenuBarAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hideMenu();
		adapter.activity.openOptionsMenu();
	}
}
