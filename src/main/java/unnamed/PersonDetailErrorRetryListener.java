package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

/**
 * Listener for the "retry" button in the error dialog.
 * 
 */
final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {

	/**
	 * Constructor.
	 */
	PersonDetailErrorRetryListener(PersonDetailErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	/** Reference to the error dialog. */
	private PersonDetailErrorDialog errorDialog;

	/**
	 * Receiver for button click events.
	 */
	public final void onClick(DialogInterface dialogInterface, int which) {
		// The load task runs on a new background thread, while the loading dialog is shown here on
		// the UI thread where the click arrives.
		new Thread(PersonDetailPageView.getLoadTask(errorDialog.owner.view)).start();
		PersonDetailPageView.getLoadingDialog(errorDialog.owner.view).show();
	}
}
