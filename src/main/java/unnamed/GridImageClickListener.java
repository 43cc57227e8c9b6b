/*
 * Runs a grid item's default action when its image is tapped. It starts with the first action and
 * takes the first one flagged isDefault instead, if any. An item whose action list is null or
 * empty does nothing.
 */
package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
	private NewsItem item;
	private GridItemAdapter adapter;
	GridImageClickListener(GridItemAdapter ad, NewsItem ne) {
		adapter = ad;
		item = ne;
	}
	
	@Override
	final public void onClick(View v) {
		if(item.actionItems != null && item.actionItems.size() > 0) {
			ActionItem selectedAction = (ActionItem) item.actionItems.get(0);
			for(int i=0; i<item.actionItems.size(); i++) {
				if(((ActionItem) item.actionItems.get(i)).isDefault) {
					selectedAction = (ActionItem) item.actionItems.get(i);
					break;
				}
			}
			if(selectedAction != null) {
				ActionDispatcher.handleActivityAction(adapter.activity, selectedAction, null);
			}
		}
	}
}
