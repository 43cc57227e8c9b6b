/*
 * Confirm button of the payment plugin prompt: starts the plugin install through UnionPayHelper
 * with the task's activity.
 */
package unnamed;

import android.content.DialogInterface;

final class InstallPluginListener implements android.content.DialogInterface.OnClickListener {
	private PaymentTask task;

	InstallPluginListener(PaymentTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UnionPayHelper.installPlugin(this.task.activity);
	}
}
