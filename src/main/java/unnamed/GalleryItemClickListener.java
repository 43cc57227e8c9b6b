/*
 * Click listener for gallery items; it looks up the clicked feed item and runs one of its actions
 * through the action dispatcher on the gallery's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    private CListGalleryView gallery;

    public GalleryItemClickListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Ignores a position past the end of the feed list; for example, a click at position 5 is
        // dropped when only 5 items remain.
        if(CListGalleryView.getFeedItems(this.gallery).size() > 0 && CListGalleryView.getFeedItems(this.gallery).size() > position) {
            NewsItem item = (NewsItem)CListGalleryView.getFeedItems(this.gallery).get(position);
            if(item.actionItems != null && item.actionItems.size() > 0) {
                // Starts from the first action and switches to the first one flagged as default.
                // With actions A, B (default) and C, B runs.
                ActionItem action = (ActionItem)item.actionItems.get(0);

                //优先使用标记为默认的动作
                for(int i = 0; i < item.actionItems.size(); ++i) {
                    if(((ActionItem)item.actionItems.get(i)).isDefault) {
                        action = (ActionItem)item.actionItems.get(i);
                        break;
                    }
                }

                if(action != null) {
                    ActionDispatcher.handleContextAction(CListGalleryView.getActivity(this.gallery), action, null);
                }
            }
        }

    }
}
