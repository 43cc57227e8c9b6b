/*
 * Click listener for a list row's remove control. It runs the item's first action, then may drop
 * the row.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * 删除项单击方法类
 * 
 * 
 */
final class ItemRemoveClickListener implements OnClickListener {
	private ListItem item;

	private ListItemAdapter parent;

	ItemRemoveClickListener(ListItemAdapter adapter, ListItem item) {
		this.parent = adapter;

		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// 执行该项的操作，特定状态下从列表中移除该项
		ActionDispatcher.handleContextAction(parent.activity, (ActionItem) this.item.actions.get(0), null);

		// The checks are made after the action has run. The row goes when that action's type is
		// 402, or when the item's type is 4 and the action's state is 1. A fresh ListItemAdapter
		// then redraws the list without it.
		if (((ActionItem) this.item.actions.get(0)).actionType == 402 || (this.item.type == 4 && ((ActionItem) this.item.actions.get(0)).state == 1)) {
			CListView.getListItems(parent.listView).remove(item);

			CListView.getListView(parent.listView).setAdapter(new ListItemAdapter(parent.listView, parent.activity));
		}
	}
}
