package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * Loads the data again when the retry button of the error prompt is clicked.
 */
final class ListRetryClickListener implements DialogInterface.OnClickListener {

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
	ListRetryClickListener(ErrorDialogTask task) {
		// The task is kept only to reach its loader's list view on click.
		this.errorTask = task;
	}

	/**
	 * Invoked when the retry button is clicked. Starts the loader of the
	 * CListView in a new thread.
	 */
	public final void onClick(final DialogInterface dialog, final int which) {
		// The loader runs on a new thread, so the fetch does not run on the thread delivering the
		// click.
		new Thread(CListView.getLoader(errorTask.loader.listView)).start();
	}
}
