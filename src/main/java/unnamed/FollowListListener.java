package unnamed;

import android.view.View;

/**
 * Listener for the "more" button of the list.
 *
 */
final class FollowListListener implements View.OnClickListener {

	/**
	 * Constructor.
	 */
	FollowListListener(PersonDetailUpdater owner, WeiboList list) {
		this.owner = owner;
		this.list = list;
	}

	/** Reference to the task object. */
	private PersonDetailUpdater owner;
	
	private WeiboList list;

	/**
	 * Receiver for button click events.
	 */
	public final void onClick(View view) {
		// The updater attaches this listener only when moreAction is non-null, so the action
		// passed here is set.
		ActionDispatcher.handleActivityAction(owner.activity, list.moreAction, null);
	}
}
