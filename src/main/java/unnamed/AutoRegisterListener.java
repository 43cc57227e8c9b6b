/*
 * Dialog button handler that starts an AutoRegTask for the activity and then closes that activity
 * at once, without waiting for the task.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegisterListener implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(final android.content.DialogInterface dialog, final int button) {
		final AutoRegTask artask = new AutoRegTask(owner.owner.activity);
		artask.execute();
		owner.owner.activity.finish();
	}

	AutoRegisterListener(final LogoutClickListener _owner) {
		super();
		owner = _owner;
	}

	private LogoutClickListener owner;
}
