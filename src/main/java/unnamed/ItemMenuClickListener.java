/*
 * Handles a choice in an options dialog built from an ActionResult. Indexes below the action count
 * run that action through ActionDispatcher.handleContextAction. The index just past them is an
 * extra entry: when the result reports no success, choosing it starts the view's load task again
 * on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

public final class ItemMenuClickListener implements DialogInterface.OnClickListener
{
    private Context context;

    private ActionResult menu;

    private CharSequence[] labels;

    private WeiboDetailPageView view;

    public ItemMenuClickListener(WeiboDetailPageView view, ActionResult menu, Context context, CharSequence[] labels)
    {
        this.view = view;
        this.menu = menu;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // For example, with 3 actions, choices 0 to 2 dispatch an action, choice 3 is the extra
        // entry, and any higher index does nothing.
        if (which < this.menu.actions.size())
        {
            ActionDispatcher.handleContextAction(context, this.menu.actions.get(which), null);
        }
        else if (which == this.menu.actions.size())
        {
            if (!this.menu.success)
            {
                (new Thread(WeiboDetailPageView.getLoadTask(view))).start();
            }
            else
            {
                CharSequence[] shown = labels;
            }
        }
    }
}
