/*
 * Opens the content view's current URL with an ACTION_VIEW intent so another app, such as a
 * browser, can show it; with no URL the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class OpenInBrowserListener
		implements MenuItem.OnMenuItemClickListener {

	public OpenInBrowserListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem arg0) {
		if (ContentShowView.getUrl(view) != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(ContentShowView.getUrl(view)));
			ContentShowView.getActivity(view).startActivity(intent);
		}
		return false;
	}
private	ContentShowView view;
}
