/*
 * Toggles the NoOptimize setting in the htmlshow preferences, relabels the menu item with the
 * matching optimization string, marks the content view for refresh and reloads it on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class NoOptimizeToggleListener
		implements MenuItem.OnMenuItemClickListener {

	public NoOptimizeToggleListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem arg0) {

		final SharedPreferences prefs = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final SharedPreferences.Editor ed = prefs.edit();
		// Adding one and taking the remainder by 2 flips between 0 and 1; a missing key counts as
		// 0, so the first click stores 1.
		final int noOptimize = (prefs.getInt("NoOptimize", 0) + 1) % 2;
		ed.putInt("NoOptimize", noOptimize);
		ed.commit();
		arg0.setTitle(noOptimize == 0 ? ContentShowView.getActivity(view).getString(R.string.optimizationmode_off) : ContentShowView.getActivity(view).getString(R.string.optimizationmode_on));
		ContentShowView.setRefreshFlag(view, "1");
		final Thread ab = new Thread(view.loadRunnable);//不设置后台线程
		ab.start();

		return false;
	}
	private ContentShowView view;
}
