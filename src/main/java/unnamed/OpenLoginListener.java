/*
 * Dialog button handler that opens LoginActivity with "isExtends" set to true, then finishes the
 * current activity so it leaves the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.LoginActivity;

final class OpenLoginListener implements android.content.DialogInterface.OnClickListener  {

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		final Intent intent = new Intent();
		intent.setClass(owner.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
		owner.owner.activity.finish();
	}

	OpenLoginListener(final LogoutClickListener _owner) {
		super();
		owner = _owner;
	}

	private LogoutClickListener owner;
}
