/*
 * Handles the close button of the load error dialog by finishing the context that the failed
 * load's list view returns.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListFullView;

final class ErrorCloseListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable handler;

	ErrorCloseListener(LoadErrorRunnable handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListFullView.getContext(
				this.handler.loader.listView).finish();
	}
}
