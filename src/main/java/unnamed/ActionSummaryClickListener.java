package unnamed;

import android.view.View;

final class ActionSummaryClickListener implements View.OnClickListener
{
    private CListFullAdapter adapter;
    private NewsItem item;

    ActionSummaryClickListener(CListFullAdapter owner, NewsItem item)
    {
        super();
        adapter = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        // Used when more than one action is visible. The chooser receives the whole list.
        ActionDispatcher.showActionChooser(adapter.activity, item.actionItems, null);
    }
}
