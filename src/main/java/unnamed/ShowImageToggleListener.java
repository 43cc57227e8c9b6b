/*
 * Toggles the ShowImg setting in the htmlshow preferences, relabels the menu item with the
 * matching picture string, marks the content view for refresh and reloads it on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ShowImageToggleListener
		implements MenuItem.OnMenuItemClickListener {

	public ShowImageToggleListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem arg0) {

		final SharedPreferences prefs = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final SharedPreferences.Editor ed = prefs.edit();
		// A missing key counts as 1, so the first click stores 0; adding one and taking the
		// remainder by 2 flips between 0 and 1.
		final int showImg = (prefs.getInt("ShowImg", 1) + 1) % 2;
		ed.putInt("ShowImg", showImg);
		ed.commit();
		arg0.setTitle(showImg == 0 ? ContentShowView.getActivity(view).getString(R.string.showpic_on) : ContentShowView.getActivity(view).getString(R.string.showpic_off));
		ContentShowView.setRefreshFlag(view, "1");
		final Thread ab = new Thread(view.loadRunnable);//不设置后台线程
		ab.start();

		return false;
	}
	private ContentShowView view;
}
