/*
 * Sends the first item of an action group when tapped. It passes the ActionView's activity and the
 * view's current form values to ActionView.sendAction, so the group must hold an ActionItem at
 * index 0.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionSendClickListener implements View.OnClickListener {
    private ActionView view;
    private ActionGroup group;

    public ActionSendClickListener(ActionView view, ActionGroup group) {
        this.view = view;
        this.group = group;
    }

    public final void onClick(View v) {
        ActionView.sendAction(this.view, ActionView.getActivity(this.view), (ActionItem) this.group.items.get(0), ActionView.getFormData(this.view).values);
    }
}
