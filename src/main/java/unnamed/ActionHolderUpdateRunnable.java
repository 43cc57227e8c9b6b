/*
 * Hands a finished ActionResult to the load task's ActionView for display, then marks that view
 * loaded, so loaded is set only after the result is rendered.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ActionView;

final class ActionHolderUpdateRunnable implements Runnable {
    private ActionLoadTask holder;
    private ActionResult result;

    ActionHolderUpdateRunnable(ActionLoadTask holder, ActionResult result) {
        this.holder = holder;
        this.result = result;
    }

    public final void run() {
        this.holder.view.showResult(this.result);
        ActionView.setLoaded(this.holder.view, Boolean.valueOf(true));
    }
}
