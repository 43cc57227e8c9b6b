/*
 * Handles a pick in a list dialog whose first entries are the result's actions. A pick inside that
 * range is dispatched through ActionDispatcher with the stored context. The entry right after the
 * actions starts the page's load task on a new thread, but only when the result is not marked a
 * success.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public ChoiceDialogListener(final CommodityDetailPageView view, final ActionResult actionResult, final Context itsContext, final CharSequence[] itsLabels) {
        this.view = view;
        this.result = actionResult;
        this.context = itsContext;
        this.labels = itsLabels;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        // Example: with three actions, which 0 to 2 dispatch an action, and which 3 loads more
        // unless success is set.
        if (which < this.result.actions.size()) {
            ActionDispatcher.handleContextAction(this.context, this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.success ) {
            // the entry after the actions loads more in the background
            new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
        } else {
            CharSequence[] labels = this.labels;
        }
    }

    private CommodityDetailPageView view;
    private Context context;
    private CharSequence[] labels;
    private ActionResult result;
}
