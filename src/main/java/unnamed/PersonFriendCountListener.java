package unnamed;

import android.view.View;

/**
 * Listener for the friend count part.
 *
 */
final class PersonFriendCountListener implements View.OnClickListener {

	/**
	 * Constructor.
	 */
	PersonFriendCountListener(PersonDetailUpdater owner, PersonInfo info) {
		this.owner = owner;
		this.info = info;
	}

	/** Reference to the task object. */
	private PersonDetailUpdater owner;
	
	private PersonInfo info;

	/**
	 * Receiver for button click events.
	 */
	public final void onClick(View view) {
		// Runs the friend stat's action with the updater's activity; friendStat must be non-null
		// at click time.
		ActionDispatcher.handleActivityAction(owner.activity, info.friendStat.action, null);
	}
}
