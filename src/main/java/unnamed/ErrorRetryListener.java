/*
 * Handles the retry button of the load error dialog by running the list view's load task again on
 * a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListFullView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable handler;

	ErrorRetryListener(LoadErrorRunnable handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListFullView.getLoadTask(
				this.handler.loader.listView)).start();
	}
}
