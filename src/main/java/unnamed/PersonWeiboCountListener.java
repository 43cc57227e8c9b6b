package unnamed;

import android.view.View;

/**
 * Listener for the weibo count part.
 *
 */
final class PersonWeiboCountListener implements View.OnClickListener {

	/**
	 * Constructor.
	 */
	PersonWeiboCountListener(PersonDetailUpdater owner, PersonInfo info) {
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
		// Runs the weibo stat's action with the updater's activity; weiboStat must be non-null at
		// click time.
		ActionDispatcher.handleActivityAction(owner.activity, info.weiboStat.action, null);
	}
}
