/*
 * Fetches an ActionGroup by ZID on a background thread while a spinner shows, then dispatches its
 * items on the UI thread. The constructor shows the dialog, so the task must be built on the UI
 * thread. execute takes the ZID and a boolean flag, both converted from their string forms. A
 * failure is kept in error and shown only when no items arrived.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brilevio.amazon.client2231547.R;

public final class ActionItemsLoadTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	/**
	 * Set on the background thread and read in onPostExecute, which AsyncTask runs after
	 * doInBackground finishes.
	 */
	private Exception error;

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadItems(params);
	}
	
	@Override
	protected final void onPostExecute(final Object doInBackGroundResult) {
		final ActionGroup groupItem = (ActionGroup) doInBackGroundResult;      
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// A null group, null list or empty list skips dispatch. If error is also null, nothing is
		// shown at all.
		if ((groupItem != null) && (groupItem.items != null) && (groupItem.items.size() > 0)) {
			// With two or more items, the first is dispatched together with an InnerItem wrapping
			// a new group that holds all the items. For example, 3 items dispatch item 0 and carry
			// all 3.
			if (groupItem.items.size() > 1) {
				ActionGroup actionGroup = new ActionGroup();
				actionGroup.items = groupItem.items;
				InnerItem item = new InnerItem(true, actionGroup, null);
				ActionDispatcher.handleContextAction(context, (ActionItem) groupItem.items.get(0), item);
			} else if (groupItem.items.size() == 1) {
				ActionDispatcher.handleContextAction(context, (ActionItem) groupItem.items.get(0), null);
			}
		} else if (error != null) {
			new ShowErrorRunnable(context, error).run();
		}
	}

	public ActionItemsLoadTask(final Context context) {
		super();
		this.context = context;
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		// The dialog is cancelable by back or outside touch. Cancelling it does not cancel the
		// task.
		progressDialog.show();
	}

	private ActionGroup loadItems(final Object... params) {
		ActionGroup actionGroup = null;
		try {
			// params[0] must parse as an int, or NumberFormatException is caught and stored as
			// error. params[1] parses as false for anything but "true", ignoring case.
			actionGroup = AppUtils.fetchZidItems(
					context, Integer.parseInt(params[0].toString()), Boolean.parseBoolean(params[1].toString()), false);
		} catch (Exception e) {
			error = e;
		}
		return actionGroup;
	}
}
