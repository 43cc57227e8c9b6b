/*
 * Opens a tapped image cell in place. It restarts the grid at 1, stores the item's id as the list
 * request's zid, sets the loading flag, shows the progress dialog, and runs the grid's load task
 * on a new thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

final class GridImageItemClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ListItem item;
	GridImageItemClickListener(GridImageAdapter ad, ListItem item)
	{
		adapter = ad;
		this.item = item;
	}
	@Override
	final public void onClick(View v) {
		CListGridImgTxtView.restartAt(adapter.gridView, 1);
		CListGridImgTxtView.getListRequest(adapter.gridView).zid = item.id;
		
		CListGridImgTxtView.setLoading(adapter.gridView, true);
		
		CListGridImgTxtView.getProgressDialog(adapter.gridView).show();
		
		new Thread(CListGridImgTxtView.getLoadTask(adapter.gridView)).start();
	}
}
