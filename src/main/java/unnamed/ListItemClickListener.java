/*
 * Item click handler for the main activity's lists that opens the tapped config entry's first
 * action item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.amazon.client2231547.main;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    private main activity;

    public ListItemClickListener(main main) {
        this.activity = main;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Clicks from the column grid are ignored, as are positions with no matching config item.
        if (adapterView != main.getColumnGrid(this.activity) && main.getAppConfig(this.activity).items.size() > i) {
            InnerItem innerItem;
            // A group of several items is passed as an InnerItem along with its first item, and a
            // single item opens alone. An empty group does nothing.
            if (main.getAppConfig(this.activity).items.get(i).items.size() > 1) {
                innerItem = new InnerItem(true, main.getAppConfig(this.activity).items.get(i), null);
                ActionDispatcher.handleActivityAction(this.activity, (ActionItem) main.getAppConfig(this.activity).items.get(i).items.get(0), innerItem);
            } else if (main.getAppConfig(this.activity).items.get(i).items.size() == 1) {
                innerItem = null;
                ActionDispatcher.handleActivityAction(this.activity, (ActionItem) main.getAppConfig(this.activity).items.get(i).items.get(0), innerItem);
            }
        }
    }
}
