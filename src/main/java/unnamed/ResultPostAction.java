/*
 * Hands the failed result to the list view, then replaces the list's contents with a single row
 * that shows the failure message. The row is a one-entry map under the key text, bound to the
 * loadingtext view of listresultitem.
 */
package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ResultPostAction implements Runnable {
	private ResultLoadTask loader;
	private ActionResult result;
	private String text;

	ResultPostAction(ResultLoadTask loader, ActionResult result, String text) {
		this.loader = loader;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		this.loader.listView.setLoadResult(this.result);
		ArrayList items = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.text);
		items.add(map);
		FilterableAdapter adapter = new FilterableAdapter(
				CListFullView.getContext(this.loader.listView), items,
				R.layout.listresultitem, new String[] { "text" },
				new int[] { R.id.loadingtext });
		CListFullView.getListView(this.loader.listView).setAdapter(
				adapter);
	}
}
