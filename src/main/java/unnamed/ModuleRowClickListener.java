/*
 * On click, picks the item's first action flagged default, or else its first action, and hands it
 * to ActionDispatcher with the adapter's context. With more than one action the item goes along
 * wrapped in an InnerItem; with exactly one, no extra item is passed.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

final class ModuleRowClickListener implements OnClickListener {
	private ModuleIconAdapter adapter;
	
	private NewsItem item;

	ModuleRowClickListener(final ModuleIconAdapter adapter, final NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(final View v) {
		// Items whose actionItems is null or empty ignore the click.
		if (item.actionItems != null && item.actionItems.size() > 0) {
			ActionItem act = (ActionItem) item.actionItems.get(0);
			for (int i = 0; i < item.actionItems.size(); i++) {
				if (((ActionItem) item.actionItems.get(i)).isDefault) {
					act = (ActionItem) item.actionItems.get(i);
					break;
				}
			}
			if (item.actionItems.size() > 1) {
				// 存在多个导航行为时，附带当前项一起分发
				InnerItem innerItem = new InnerItem(true, null, item);
				ActionDispatcher.handleContextAction(adapter.context, act, innerItem);
			} else if (item.actionItems.size() == 1) {
				if(act != null) {
					ActionDispatcher.handleContextAction(adapter.context, act, null);
				}
			}
		}
	}

}
