/*
 * Handles a choice in a list dialog built from an ActionResult. Every choice first dismisses the
 * view's progress dialog. An index inside the result's actions dispatches that action through the
 * context, which must be an Activity for the cast to succeed. The index just past the actions
 * starts the view's load task when the result is not a success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

public final class ListDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private ActionResult listData;
	private CharSequence[] sequences;
	private CListGridImgTxtView dialogView;
	private Context context;

	public ListDialogClickListener(CListGridImgTxtView dialogView, ActionResult listData, Context context,
			CharSequence[] sequences) {
		this.dialogView = dialogView;
		this.listData = listData;
		this.context = context;
		this.sequences = sequences;
	}
	@Override
	final public void onClick(final DialogInterface dialog, int item) {
		CListGridImgTxtView.getProgressDialog(dialogView).dismiss();
		// With 3 actions, indexes 0 to 2 dispatch, index 3 loads only if success is false, and
		// other indexes start nothing.
		if (item < listData.actions.size()) {
			ActionDispatcher.handleActivityAction((Activity) context, listData.actions.get(item), null);
		} else if (item == listData.actions.size() && !listData.success) {
			// the extra entry after the actions loads the next page
			new Thread(CListGridImgTxtView.getLoadTask(dialogView)).start();
		} else {
			CharSequence[] choices = sequences;
		}
	}
}
