/*
 * Logs the user out when the confirm button is pressed. It clears the static encrypted user info
 * and blanks the stored login string, username and password. It then clears TSID and haveSend in a
 * second preferences file and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ConfirmLogoutListener implements android.content.DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		RequestParams.encryptUserInfo = "";
		final SharedPreferences.Editor editor =
				owner.owner.activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit() writes synchronously, so the blanked values are on disk before the activity
		// finishes.
		editor.commit();
		// Result code 1 is set before finish() so the calling activity receives it.
		owner.owner.activity.setResult(1);
		final SharedPreferences prefs = owner.owner.activity.getBaseContext().getSharedPreferences
				("com.brilevio.amazon.client2231547_preferences", Activity.MODE_PRIVATE);
		final PrefsHelper prefHelper = new PrefsHelper(prefs);
		prefHelper.putString("TSID", "");
		prefHelper.putBoolean("haveSend", false);
		owner.owner.activity.finish();
	}

	ConfirmLogoutListener(final LogoutClickListener _owner) {
		super();
		owner = _owner;
	}

	private LogoutClickListener owner;
}
