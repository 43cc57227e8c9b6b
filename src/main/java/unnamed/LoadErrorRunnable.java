/*
 * When posted, shows a dialog with the failed load's exception message. Its retry button restarts
 * the load, and its close button finishes the context.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListFullView;

final class LoadErrorRunnable implements Runnable {
	final ResultLoadTask loader;
	private Exception error;

	LoadErrorRunnable(ResultLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any failure while building or showing the dialog is ignored.
		try {
			new AlertDialog.Builder(CListFullView
					.getContext(this.loader.listView)).setIcon(R.drawable.icon32x32).setTitle(
					R.string.prompt)
					.setMessage(this.error.getMessage()).setPositiveButton(
							R.string.retry,
							new ErrorRetryListener(this))
					.setNegativeButton(R.string.close,
							new ErrorCloseListener(this)).show();
		} catch (Exception e) {
		}
	}
}
