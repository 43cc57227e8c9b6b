/*
 * Opens a single-choice dialog of small, medium and large text sizes with the stored size
 * preselected, and keeps the shown dialog on the content view. The choice is handled by a listener
 * that reads this class's view field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class TextSizeMenuListener
		implements MenuItem.OnMenuItemClickListener {

	public TextSizeMenuListener(final ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem arg0) {
		final SharedPreferences prefs = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The default is small; any stored style other than small or medium selects the large row,
		// so a stored large style gives index 2.
		final int txtsize = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		int selected = 0;
		if (txtsize == android.R.style.TextAppearance_Small)
			selected = 0;
		else
			if (txtsize == android.R.style.TextAppearance_Medium)
				selected = 1;
			else
				selected = 2;

		ContentShowView.setTextSizeDialog(view, new AlertDialog.Builder(ContentShowView.getActivity(view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.seltextsize)
				.setSingleChoiceItems(
						new CharSequence[] {
								ContentShowView.getActivity(view).getString(R.string.small),
								ContentShowView.getActivity(view).getString(R.string.middle),
								ContentShowView.getActivity(view).getString(R.string.big)
						}, selected, new TextSizeChoiceListener(this)).show());
		return false;
	}
final	ContentShowView view;
	
}
