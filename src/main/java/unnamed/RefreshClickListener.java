/*
 * Click listener for the row that loads the next page. It hides the row's title and summary and
 * shows its loading indicator. It then moves the list to the next page without a full reload and
 * runs the list loader on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListView;

/**
 * 刷新单击方法
 * 
 * 
 */
final class RefreshClickListener implements OnClickListener {
	private ListItemAdapter parent;

	RefreshClickListener(ListItemAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		CListView.setReloadAll(parent.listView, false);

		view.findViewById(R.id.title).setVisibility(View.GONE);
		view.findViewById(R.id.summary).setVisibility(View.GONE);
		view.findViewById(R.id.loading).setVisibility(View.VISIBLE);

		CListView.nextPage(parent.listView);

		Thread thread = new Thread(CListView.getLoader(parent.listView));
		thread.start();
	}
}
