/*
 * Runs when the special retry row is tapped. It clears the loading flag, swaps the row's title and
 * summary for its loading indicator, advances the page with appendNextPage, and starts the view's
 * load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListFullView;

final class FullListRetryClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	FullListRetryClickListener(FullListAdapter adapter)
	{
		this.adapter = adapter;
	}
	@Override
	final public void onClick(View view) {
		CListFullView.setLoading(adapter.listView, false);

		view.findViewById(R.id.title).setVisibility(View.GONE);
		view.findViewById(R.id.summary).setVisibility(View.GONE);
		view.findViewById(R.id.loading).setVisibility(View.VISIBLE);

		CListFullView.appendNextPage(adapter.listView);
		new Thread(CListFullView.getLoadTask(adapter.listView)).start();
	}
}
