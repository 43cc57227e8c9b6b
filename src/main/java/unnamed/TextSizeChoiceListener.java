/*
 * Stores the chosen text size as a platform text appearance style in the htmlshow preferences,
 * then reloads the stored HTML and refreshes the content view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.brilevio.amazon.client2231547.view.ContentShowView;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private TextSizeMenuListener owner;
	TextSizeChoiceListener(TextSizeMenuListener c){
		owner = c;
	}
	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		int sel = 0;
		// Index 0 is small, 1 is medium, and any other index is large.
		switch (arg1) {
		case 0:
			sel = android.R.style.TextAppearance_Small;
			break;
		case 1:
			sel = android.R.style.TextAppearance_Medium;
			break;
		default:
			sel = android.R.style.TextAppearance_Large;
			break;
		}

		SharedPreferences prefs = ContentShowView.getActivity(owner.view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final SharedPreferences.Editor ed = prefs.edit();
		ed.putInt("txtSize", sel);
		ed.commit();
		// Network images are blocked during the reload; the web client unblocks them when the page
		// finishes.
		ContentShowView.getWebView(owner.view).getSettings().setBlockNetworkImage(true);
		ContentShowView.getWebView(owner.view).loadDataWithBaseURL("", ContentShowView.getHtml(owner.view),
			"text/html", "utf-8", "");// 重新设置style
		owner.view.refreshContent();
	}
}
