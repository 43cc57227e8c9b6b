/*
 * On click, calls reload on the menu bar's listener if one is set. Unlike the other buttons, it
 * does not hide the menu.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.BaseMenuBar;

final class RefreshListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	RefreshListener(MenuBarAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getMenuListener(adapter.menuBar) != null) {
			BaseMenuBar.getMenuListener(adapter.menuBar).reload();
		}
	}
}
