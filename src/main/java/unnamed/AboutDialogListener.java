/*
 * Shows a dialog with the app name and current version, opened by a click from the options list.
 * The dialog always has a close button. An account management button is added unless the owner's
 * activity hides accounts.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

/** Options "about": the app's name and version, with an entry to account management unless hidden. */
final class AboutDialogListener implements View.OnClickListener {
	final OptionListAdapter owner;

	AboutDialogListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The message is two lines: the app name, then the version label, a full-width colon and
		// the version text.
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.about)
				.setMessage(owner.activity.getString(R.string.app_name) + "\n" + owner.activity.getString(R.string.currentversion)
						+ "：" + owner.activity.getString(R.string.softversionshow))
				.setNegativeButton(R.string.close, new NoOpCancelListener());
		if (!owner.activity.hideAccount)
			builder.setPositiveButton(R.string.accountmanagement, new ManageAccountListener(this));
		builder.show();
	}
}
