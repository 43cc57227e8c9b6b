/*
 * Click listener for a label row. It first stores the clicked ActionItem as the list view's
 * selected action, then reloads the list with the adapter's activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * 标签单击方法类
 * 
 * 
 */
final class ListLabelClickListener implements OnClickListener {

	private ActionItem item;

	private CListAdapter adapter;

	ListLabelClickListener(CListAdapter adapter, ActionItem item) {
		this.adapter = adapter;

		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListView.setSelectedAction(adapter.view, this.item);

		// 重新加载列表
		CListView.reloadList(adapter.view, adapter.activity);
	}
}
