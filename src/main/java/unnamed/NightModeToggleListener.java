/*
 * Flips the NightMode flag in the htmlshow preferences, relabels the menu item, marks the content
 * view for refresh and reloads it on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class NightModeToggleListener
		implements MenuItem.OnMenuItemClickListener {

	public NightModeToggleListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem arg0) {

		final SharedPreferences prefs = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final SharedPreferences.Editor ed = prefs.edit();
		final boolean nightMode = !prefs.getBoolean("NightMode", false);
		ed.putBoolean("NightMode", nightMode);
		ed.commit();
		// After night mode is turned on, the item offers day mode, and the other way round.
		arg0.setTitle(nightMode ? ContentShowView.getActivity(view).getString(R.string.daymode) : ContentShowView.getActivity(view).getString(R.string.nightmode));
		ContentShowView.setRefreshFlag(view, "1");
		final Thread ab = new Thread(view.loadRunnable);//不设置后台线程
		ab.start();

		return false;
	}
private ContentShowView view;
}
