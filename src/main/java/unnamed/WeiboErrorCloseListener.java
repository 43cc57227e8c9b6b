package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

/**
 * Listener for the "close" button in the error dialog.
 */
final class WeiboErrorCloseListener implements
		DialogInterface.OnClickListener {

	/**
	 * Constructor.
	 */
	WeiboErrorCloseListener(WeiboErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	/** Reference to the error dialog. */
	private WeiboErrorDialog errorDialog;

	/**
	 * Receiver for button click events.
	 */
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Close does not just dismiss the dialog; it finishes the activity that owns the page,
		// leaving the page entirely.
		WeiboDetailPageView.getActivity(errorDialog.owner.view).finish();
	}
}
