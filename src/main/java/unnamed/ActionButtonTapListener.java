/*
 * Passes a tap on an action button built by ActionViewBuildTask to ActionView.handleActionClick.
 * It sends the tapped view's context, the button's action and the media item list fixed when the
 * button was made.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.ActionView;

import java.util.ArrayList;

final class ActionButtonTapListener implements View.OnClickListener
{
    private ActionViewBuildTask task;
    private ActionItem action;
    private ArrayList list;

    ActionButtonTapListener(ActionViewBuildTask owner, ActionItem action, ArrayList arraylist)
    {
        super();
        task = owner;
        this.action = action;
        list = arraylist;
    }

    @Override
    public final void onClick(View view)
    {
        ActionView.handleActionClick(task.view, view.getContext(), action, list);
    }
}
