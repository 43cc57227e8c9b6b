package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListView;

/**
 * Handles the clicks on the entries of an action dialog: runs the chosen
 * action or loads more data.
 */
public final class ItemDialogListener implements DialogInterface.OnClickListener {

	/**
	 * Private instance variable to save CListView instance
	 */
	private CListView listView;
	private ActionResult item;
	private Context context;
	private CharSequence[] sequences;

	/**
	 * Constructor method.
	 * 
	 * @param list
	 *            the CListView instance to inital listView.
	 * @param result
	 *            the ActionResult instance to inital item.
	 * @param con
	 *            the Context instance to inital context.
	 * @param seq
	 *            the CharSequence instance array to initial sequece array.
	 */

	public ItemDialogListener(final CListView list, final ActionResult result,
			final Context con, final CharSequence[] seq) {
		this.listView = list;
		this.item = result;
		this.context = con;
		this.sequences = seq;
	}

	/**
	 * Invoked when a dialog entry is clicked. Runs the chosen action, or
	 * starts the loader of the CListView in a new thread.
	 */

	public final void onClick(final DialogInterface dialog, final int which) {		
		// Indices below the action count select item.actions one-to-one. The index equal to the
		// count is the extra entry that loads more, acted on only while the result is not
		// complete. Any other index does nothing.
		if (which < item.actions.size()) {
			ActionDispatcher.handleContextAction(context,
					item.actions.get(which), null);
		} else if (which == item.actions.size() && !item.success) {
			new Thread(CListView.getLoader(listView)).start();
		} else {
			CharSequence[] sequences = this.sequences;
		}
	}
}
