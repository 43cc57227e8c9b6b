/*
 * Starts an image download task for the adapter's activity and URL each time its view is clicked.
 */
package unnamed;

import android.view.View;

final class DownloadImageListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	DownloadImageListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		new ImageDownloadTask(adapter.activity, adapter.url).execute();
	}
}
