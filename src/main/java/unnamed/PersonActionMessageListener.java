package unnamed;

import android.view.View;

/**
 * Listener for the message button.
 */
final class PersonActionMessageListener implements View.OnClickListener {

	/**
	 * Constructor.
	 */
	PersonActionMessageListener(PersonDetailUpdater owner, ActionButton button) {
		this.owner = owner;
		this.button = button;
	}

	/** Reference to the task object. */
	private PersonDetailUpdater owner;

	private ActionButton button;

	/**
	 * Receiver for button click events.
	 */
	public final void onClick(View view) {
		// The updater attaches this listener only to an active message button, and runs that
		// button's action.
		ActionDispatcher.handleActivityAction(owner.activity, button.action, null);
	}
}
