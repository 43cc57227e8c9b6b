/*
 * Click handler for a grid cell that passes the adapter's context and its action item to
 * ActionDispatcher.handleContextAction, with null as the third argument.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener {
    private GridAdapter adapter;
    private ActionItem item;

    GridItemClickListener(GridAdapter gridAdapter, ActionItem actionItem) {
        this.adapter = gridAdapter;
        this.item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.handleContextAction(this.adapter.context, this.item, null);
    }
}
