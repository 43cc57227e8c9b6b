package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

/**
 * Listener for the "close" button in the error dialog.
 * 
 */
final class PersonDetailErrorCloseListener implements DialogInterface.OnClickListener {

	/**
	 * Constructor.
	 */
	PersonDetailErrorCloseListener(PersonDetailErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	/** Reference to the error dialog. */
	private PersonDetailErrorDialog errorDialog;

	/**
	 * Receiver for button click events.
	 */
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Close does not just dismiss the dialog; it finishes the activity that owns the page,
		// leaving the page entirely.
		PersonDetailPageView.getActivity(errorDialog.owner.view).finish();
	}
}
