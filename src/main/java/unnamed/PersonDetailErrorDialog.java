package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

/**
 * Runnable that shows error dialog on UI thread.
 * 
 */
final class PersonDetailErrorDialog implements Runnable {

	/**
	 * Constructor.
	 */
	PersonDetailErrorDialog(PersonDetailLoader owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	/** Reference to the owner task. */
	final PersonDetailLoader owner;

	/** Error to be reported. */
	private Exception error;

	/**
	 * Run this task.
	 */
	public final void run() {
		// Any exception while building or showing the dialog is printed and swallowed, so it never
		// leaves run() on the UI thread.
		try {
			// Retry restarts loading and Close finishes the activity; the message is the error's
			// own text.
			new AlertDialog.Builder(PersonDetailPageView.getActivity(owner.view)).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt).setMessage(error.getMessage())
					.setPositiveButton(R.string.retry, new PersonDetailErrorRetryListener(this))
					.setNegativeButton(R.string.close, new PersonDetailErrorCloseListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
