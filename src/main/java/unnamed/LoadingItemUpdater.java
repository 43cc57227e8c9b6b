package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class provides method to update loading item
 */

final class LoadingItemUpdater implements Runnable {
	

	/**
	 * private variable to save actionResult object and string 
	 */
	private DataLoader loader;
	private ActionResult result;
	private String text;

	/**
	 * Constructor method
	 * 
	 * @param loader the DataLoader instance to inital loader variable
	 * @param result the ActionResult instance to inital result variable
	 * @param message the string instance to inital text variable
	 */
	LoadingItemUpdater(DataLoader loader,ActionResult result,String message) {		
		this.loader=loader;
		this.result=result;
		this.text = message;
	}

	/**
	 * This method shows the result and a single text item in the list view
	 */
	
	public final void run() {
		// Replaces the list's adapter with one holding a single row, so the message stands where
		// the items were.
		loader.listView.showActionResult(CListView.getActivity(loader.listView), this.result);
		ArrayList<HashMap<String, String>> loadingItems = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> set1 = new HashMap<String, String>();
		// The key must match the "text" entry of the from-array below, which maps it into
		// R.id.loadingtext.
		set1.put("text",this.text);
		loadingItems.add(set1);

		FilterableAdapter ia = new FilterableAdapter(
				CListView.getActivity(loader.listView), loadingItems,
				R.layout.listresultitem, new String[] { "text" },
				new int[] { R.id.loadingtext });
		CListView.getListView(loader.listView).setAdapter(ia);
	}
}
