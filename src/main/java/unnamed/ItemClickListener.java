/*
 * Handles a tap on a feed row by dispatching one of the item's actions through ActionDispatcher.
 * The chosen action is the first one flagged isDefault, or else the first in the list. When the
 * item has several actions, it is also wrapped in an InnerItem and passed along; a single action
 * is dispatched with null instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ItemClickListener
    implements android.view.View.OnClickListener
{
    private NewsItem item;
    private Context context;

    ItemClickListener(ModuleItemAdapter adapter1, NewsItem feeditem) {
        super();
    	context = adapter1.context;
        item = feeditem;
    }

    ItemClickListener(ItemListAdapter adapter1, NewsItem feeditem) {
        super();
    	context = adapter1.context;
        item = feeditem;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty action list makes the tap do nothing.
        if (item.actionItems != null && item.actionItems.size() > 0) {
            // The first action is the fallback, used when no action sets isDefault.
            ActionItem actionitem = (ActionItem)item.actionItems.get(0);
            for (int i = 0; i < item.actionItems.size(); i++) {
                ActionItem actionitem1 = (ActionItem)item.actionItems.get(i);
                if (!actionitem1.isDefault)
                    continue;
                actionitem = actionitem1;
                break;
            }

            if (item.actionItems.size() > 1) {
                InnerItem inneritem = new InnerItem(true, null, item);
                ActionDispatcher.handleContextAction(context, actionitem, inneritem);
            } else
            if (item.actionItems.size() == 1 && actionitem != null)
                ActionDispatcher.handleContextAction(context, actionitem, null);
        }
    }
}
