/*
 * Loads one action item by index on a background thread and dispatches it as a context action. A
 * cancelable spinner is shown from construction until the result comes back. Any failure is kept
 * in error and shown on the UI thread afterwards.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brilevio.amazon.client2231547.R;

public final class SingleLoadTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private int index;
	private Exception error;

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadItem();
	}

	@Override
	protected final void onPostExecute(final Object doInBackGroundResult) {
		final ActionItem actionItem = (ActionItem) doInBackGroundResult;      
		// The dialog is dismissed before dispatching, so any screen the action opens is not hidden
		// behind it.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (actionItem != null) {
			ActionDispatcher.handleContextAction(context, actionItem, null);
		} else if (error != null) {
			new ShowErrorRunnable(context, error).run();
		}
	}

	/**
	 * The dialog is shown here, so the task must be built on the UI thread with a context that can
	 * host a dialog.
	 */
	public SingleLoadTask(final Context context, final int index) {
		super();
		this.context = context;
		this.index = index;
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		// Closing the spinner does not stop the task; its result is still dispatched.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private ActionItem loadItem() {
		ActionItem actionItem = null;
		try {
			// Runs off the UI thread; error is read only in onPostExecute, which runs after this
			// returns.
			actionItem = AppUtils.fetchActionItem(context, false, index).item;
		} catch (Exception e) {
			e.printStackTrace();
			error = e;
		}
		return actionItem;
	}
}
