package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListFullView;

public final class ResultItemClickListener implements DialogInterface.OnClickListener {

	private CListFullView listView;
	private ActionResult result;
	private CharSequence[] items;

	public ResultItemClickListener(CListFullView listView,
			ActionResult result, CharSequence[] items) {
		this.listView = listView;
		this.result = result;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below the item count dispatches that action. The index just past them reloads
		// only when the result is not a success. Other indexes do nothing.
		if (which < this.result.actions.size()) {
			ActionDispatcher.handleContextAction(
					CListFullView.getContext(listView),
					this.result.actions.get(which), null);
		} else if ((which == this.result.actions.size()) && !this.result.success) {
			new Thread(CListFullView.getLoadTask(
					this.listView)).start();
		}
	}
}
