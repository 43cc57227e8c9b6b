package unnamed;

import android.view.View;

/**
 * Runs the default action of an ItemListAdapter row: the first action marked isDefault, else the
 * first one; with several actions the item goes along as an InnerItem.
 */
final class FeedItemClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	private NewsItem item;

	FeedItemClickListener(ItemListAdapter adapter, NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.actionItems != null && item.actionItems.size() > 0) {
			ActionItem actionItem = (ActionItem) item.actionItems.get(0);
			for (int i = 0; i < item.actionItems.size(); i++) {
				if (((ActionItem) item.actionItems.get(i)).isDefault) {
					actionItem = (ActionItem) item.actionItems.get(i);
					break;
				}
			}
			ActionDispatcher.handleContextAction(adapter.context, actionItem,
					item.actionItems.size() > 1 ? new InnerItem(true, null, item) : null);
		}
	}
}
