/*
 * Turns a tap on a module page row into an action. From the tapped NewsItem's actions it picks the
 * first one flagged as default, or the first entry when none is flagged. With several actions, the
 * chosen one is dispatched with an InnerItem that wraps the NewsItem; with exactly one, it is
 * dispatched on its own.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.amazon.client2231547.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
    private ModulePageLayout layout;
    private ArrayList items;
    
    public ModuleItemClickListener(final ModulePageLayout modulePageLayout, final ArrayList items) {
        this.layout = modulePageLayout;
        this.items = items;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // Taps on rows whose actionItems is null or empty are ignored; position indexes the list
        // directly, so items must be NewsItem objects in adapter order.
        if (((NewsItem)this.items.get(position)).actionItems != null && ((NewsItem)this.items.get(position)).actionItems.size() > 0) {
            final NewsItem feedItem = (NewsItem)this.items.get(position);
            ActionItem actionItem = (ActionItem) feedItem.actionItems.get(0);
            // Example: for actions A, B (default), C the loop stops at B; if none is flagged, A
            // stays chosen.
            for (int i = 0; i < feedItem.actionItems.size(); ++i) {
                if (((ActionItem) feedItem.actionItems.get(i)).isDefault) {
                    actionItem = (ActionItem) feedItem.actionItems.get(i);
                    break;
                }
            }
            if (feedItem.actionItems.size() > 1) {
                ActionDispatcher.handleActivityAction(ModulePageLayout.getActivity(this.layout), actionItem, new InnerItem(true, null, feedItem));
            }
            else if (feedItem.actionItems.size() == 1 && actionItem != null) {
                ActionDispatcher.handleActivityAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
            }
        }
    }
}
