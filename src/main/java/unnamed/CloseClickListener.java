package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * Closes the activity when the close button of the error prompt is clicked.
 */
final class CloseClickListener implements DialogInterface.OnClickListener {

	/**
	 * a private instance variable to save the ErrorDialogTask instance.
	 */
	private ErrorDialogTask errorTask;

	/**
	 * Constructor method
	 * 
	 * @param task
	 *            the ErrorDialogTask instance to inital errorTask
	 */
	CloseClickListener(ErrorDialogTask task) {
		// The task is kept only to reach its loader's list view on click.
		this.errorTask = task;
	}

	/**
	 * Invoked when the close button is clicked. Finishes the activity.
	 */
	public final void onClick(final DialogInterface dialog, final int which) {
		// Close finishes the whole activity of the list view, not just the dialog.
		CListView.getActivity(errorTask.loader.listView).finish();
	}
}
