/*
 * Menu item handler that closes the activity's options menu and returns false, so the click is not
 * reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class CloseMenuListener
		implements MenuItem.OnMenuItemClickListener {

	public CloseMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem arg0) {

		ContentShowView.getActivity(view).closeOptionsMenu();
		return false;
	}
private	ContentShowView view;
}
