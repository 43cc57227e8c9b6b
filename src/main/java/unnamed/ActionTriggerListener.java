/*
 * Callback that, on resume, asks the action view's host to execute the stored response's action
 * value, passing null as the second argument.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionTriggerListener implements ActionCallback {
    private ActionView view;
    private ShareResponse data;

    public ActionTriggerListener(ActionView actionView, ShareResponse actionData) {
        this.view = actionView;
        this.data = actionData;
    }

    @Override
    public final void onResume() {
        ActionView.getHost(this.view).execute(this.data.actionValue, null);
    }
}
