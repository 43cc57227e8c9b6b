package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

/**
 * Retry button of the weibo error dialog; it starts the page's load task on a new thread and shows
 * the progress dialog again.
 */
final class WeiboErrorRetryListener implements
		DialogInterface.OnClickListener {

	/**
	 * Constructor.
	 */
	WeiboErrorRetryListener(WeiboErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	/** Reference to the error dialog. */
	private WeiboErrorDialog errorDialog;

	/**
	 * Receiver for button click events.
	 */
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Restart the thread for retrieving data
		new Thread(WeiboDetailPageView.getLoadTask(errorDialog.owner.view)).start();
		// Restart the progress dialog
		WeiboDetailPageView.getProgressDialog(errorDialog.owner.view).show();
	}
}
