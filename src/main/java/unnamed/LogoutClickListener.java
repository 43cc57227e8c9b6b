/*
 * Click handler for the account button, which picks a dialog from the login token captured at
 * construction. A non-empty token brings up a logout confirmation whose confirm button clears the
 * login. An empty token offers login, manual registration and automatic registration. Each child
 * listener gets this object and reaches the activity through owner.owner.activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {

	@Override
	public final void onClick(final View view) {
		// An empty string means nobody is logged in, e.g. "" leads to the else branch and its
		// three-button prompt.
		final String BtnLabel = loginToken;
		if (!BtnLabel.equals("")) {
			final AlertDialog.Builder ab = new AlertDialog.Builder(owner.activity);
			ab.setIcon(R.drawable.icon32x32);
			ab.setTitle(R.string.prompt);
			ab.setMessage(R.string.warnstring8);
			ab.setPositiveButton(R.string.ensure, new ConfirmLogoutListener(this));
			ab.setNegativeButton(R.string.cancel, new NoOpCancelListener());
			ab.show();
			} else {
			final AlertDialog.Builder ab = new AlertDialog.Builder(owner.activity);
			ab.setIcon(R.drawable.icon32x32);
			ab.setTitle(R.string.prompt);
			ab.setMessage(owner.activity.getString(R.string.FirstStr));
			ab.setPositiveButton(R.string.login, new OpenLoginListener(this));
			ab.setNeutralButton(R.string.unautoreg, new OpenRegisterListener(this));
			ab.setNegativeButton(R.string.autoreg, new AutoRegisterListener(this));
			ab.show();
		}

	}

	/**
	 * The token is fixed here, so later changes to the stored login are not seen by this listener.
	 */
	LogoutClickListener(final UserInfoView _owner, final UserInfoActivity activity, final String BtnLabel) {
		owner = _owner;
		loginToken = BtnLabel;
	}

	/**
	 * Package-visible so the dialog listeners can reach the hosting activity.
	 */
	final UserInfoView owner;
	private String loginToken;
}
