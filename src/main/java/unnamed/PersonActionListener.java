package unnamed;

import android.view.View;

/**
 * Listener for the "follow" button.
 *
 */
final class PersonActionListener implements View.OnClickListener {

	/**
	 * Constructor.
	 */
	PersonActionListener(PersonDetailUpdater owner, ActionButton button) {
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
		// Runs the action of the follow button that was bound when the page was populated.
		ActionDispatcher.handleActivityAction(owner.activity, button.action, null);
	}
}
