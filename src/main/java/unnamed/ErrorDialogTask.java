package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListView;

/**
 * Shows a prompt with retry and close buttons when loading the data failed.
 * This class implements Runnable interface. It provides the method
 * <code>run</code>
 */
final class ErrorDialogTask implements Runnable {

	/**
	 * private variable to save DataLoader object and exception object
	 */
	private Exception exception;
	/**
	 * Package-visible so both button listeners can reach the list view through the loader.
	 */
	final DataLoader loader;

	/**
	 * Constructor method
	 * 
	 * @param loader
	 *            the DataLoader instance to inital loader
	 * @param e
	 *            the Exception instance to inital exception
	 * 
	 */
	ErrorDialogTask(final DataLoader loader, final Exception e) {
		this.loader = loader;
		this.exception = e;
	}

	/**
	 * This method is called to display a prompt if the retrieving data failed
	 */
	public final void run() {
		// Any exception while building or showing the prompt is swallowed. In that case no prompt
		// appears and nothing else happens.
		try {
			new AlertDialog.Builder(CListView.getActivity(loader.listView))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.retry,
							new ListRetryClickListener(this))
					.setNegativeButton(com.brilevio.amazon.client2231547.R.string.close,
							new CloseClickListener(this)).show();
		} catch (final Exception err) {
		}
	}
}
