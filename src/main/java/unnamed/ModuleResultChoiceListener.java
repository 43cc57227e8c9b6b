package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.ModulePageView;

/**
 * Handles a choice in the options dialog built from a failed result's items.
 */
public final class ModuleResultChoiceListener implements DialogInterface.OnClickListener {

	private ModulePageView modulePage;
	private ActionResult result;
	private Context context;
	private CharSequence[] items;

	public ModuleResultChoiceListener(ModulePageView modulePage, ActionResult result, Context context, CharSequence[] items) {
		this.modulePage = modulePage;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the item count run that action. For example, with 3 items, 0–2 are actions
		// and 3 is retry unless the result is a success.
		if (which < result.actions.size()) {
			ActionItem actionItem = result.actions.get(which);
			ActionDispatcher.handleContextAction(this.context, actionItem, null);
		} else if (which == result.actions.size() && !result.success) {
			new Thread(ModulePageView.getLoadTask(modulePage)).start();
		} else {
			// Any other index does nothing.
		}
	}
}
