/*
 * Handles a tap on a plain row's single action button. It runs the action through the dispatcher
 * and, for some action types, removes the row and rebuilds the list.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListFullView;

final class ActionButtonClickListener implements View.OnClickListener
{
    private CListFullAdapter adapter;
    private ActionItem action;
    private NewsItem item;

    ActionButtonClickListener(CListFullAdapter owner, ActionItem action, NewsItem item)
    {
        super();
        adapter = owner;
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        ActionDispatcher.handleActivityAction(adapter.activity, action, null);
        // Because && binds tighter than ||, this matches type 402, or type 4 with state 1. The
        // item leaves the list the adapter shares with the view, and a new adapter is set so the
        // list redraws without it.
        if (action.actionType == 402 || action.state == 1 && action.actionType == 4)
        {
            CListFullView.getNewsItems(adapter.listView).remove(item);
            CListFullView.getListView(adapter.listView).setAdapter(new CListFullAdapter(adapter.listView, adapter.activity));
        }
    }
}
