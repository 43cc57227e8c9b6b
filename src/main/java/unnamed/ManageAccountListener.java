/*
 * Dialog button handler that opens ManageAccountActivity from the host owner's activity, passing
 * the boolean extra "isExtends" set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.ManageAccountActivity;

final class ManageAccountListener implements
		DialogInterface.OnClickListener {
	private AboutDialogListener host;

	ManageAccountListener(AboutDialogListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(host.owner.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		host.owner.activity.startActivity(intent);
	}
}
