package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

/**
 * Listener for the items of the choice dialog.
 */
public final class PersonChoiceDialogListener implements DialogInterface.OnClickListener {

    /**
     * Constructor.
     */
    public PersonChoiceDialogListener(PersonDetailPageView view, ActionResult info,
	    Context context, CharSequence[] items) {
	this.view = view;
	this.info = info;
	this.context = context;
	this.items = items;
    }

    private Context context;

    /** Reference to the current page. */
    private PersonDetailPageView view;

    /** The result offering the choices. */
    private ActionResult info;

    private CharSequence[] items;

    /**
     * Receiver for button click events.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {

	// Indexes cover the actions first, and the index right after them means retry unless the result
	// is a success. With 3 actions, 0 to 2 run actions and 3 retries.
	if (which < info.actions.size()) {
	    ActionDispatcher.handleContextAction(context, info.actions.get(which), null);
	} else if (which == info.actions.size() && !info.success) {
	    new Thread(PersonDetailPageView.getLoadTask(view)).start();
	} else {
	    CharSequence[] choices = this.items;
	}
    }
}
