/*
 * Dialog button handler that opens RegActivity with "isExtends" set to true, then finishes the
 * current activity, which is reached through the owner chain.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.RegActivity;

final class OpenRegisterListener implements DialogInterface.OnClickListener {
 
	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		final Intent intent = new Intent();
		intent.setClass(owner.owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
		owner.owner.activity.finish();
	}

	OpenRegisterListener(final LogoutClickListener _owner) {
		super();
		owner = _owner;
	}

	private LogoutClickListener owner;
}
