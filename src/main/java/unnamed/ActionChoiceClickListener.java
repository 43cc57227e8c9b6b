package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.ActionView;

/**
 * Options are expected in this order: one per action, then retry unless the result is a success, then close as the
 * last option.
 */
public final class ActionChoiceClickListener implements android.content.DialogInterface.OnClickListener {
    private ActionView view;
    private ActionResult result;
    private CharSequence[] options;

    public ActionChoiceClickListener(ActionView view, ActionResult result, CharSequence[] options) {
        this.view = view;
        this.result = result;
        this.options = options;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.result.actions.size()) {
            ActionDispatcher.handleActivityAction(ActionView.getActivity(this.view), this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.success) {
            ActionView.getProgressDialog(this.view).show();
            new Thread(ActionView.getLoadRunnable(this.view)).start();
        } else if (which == this.options.length - 1) {
            ActionView.getActivity(this.view).finish();
        }
    }
}
