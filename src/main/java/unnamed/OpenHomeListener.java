/*
 * On click, hides the menu and starts main with the clear-top and single-top flags, so an existing
 * main activity in the task is reused and the activities above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.main;

final class OpenHomeListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	OpenHomeListener(MenuBarAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hideMenu();
		Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
