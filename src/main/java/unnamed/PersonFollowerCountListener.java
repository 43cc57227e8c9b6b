package unnamed;

import android.view.View;

/**
 * Listener for the follower count part.
 *
 */
final class PersonFollowerCountListener implements View.OnClickListener {

	/**
	 * Constructor.
	 */
	PersonFollowerCountListener(PersonDetailUpdater owner, PersonInfo info) {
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
		// Runs the follow stat's action with the updater's activity; followStat must be non-null
		// at click time.
		ActionDispatcher.handleActivityAction(owner.activity, info.followStat.action, null);
	}
}
