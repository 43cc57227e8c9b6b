/*
 * Shows an update dialog when run and handles its positive button itself. The message fills the
 * dialog body, and pressing update starts an ACTION_VIEW intent for the stored URL. Both the
 * dialog and the intent go through the activity reached via owner.listener.adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.amazon.client2231547.R;

/** Offers a newer version: the versions and notes, "update now" opens the download URL. */
final class UpdatePrompt implements Runnable, DialogInterface.OnClickListener {
	private UpdateCheckTask owner;
	private String message;
	private String url;

	UpdatePrompt(UpdateCheckTask owner, String message, String url) {
		this.owner = owner;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		// This object is passed as the positive listener, so onClick below handles update. Later
		// gets a separate listener object.
		new AlertDialog.Builder(owner.listener.adapter.activity).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.updatesoftware).setMessage(message)
				.setPositiveButton(R.string.update, this)
				.setNegativeButton(R.string.later, new NoOpCancelListener()).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An empty URL leaves the click with no effect beyond the dialog closing. Any other string
		// is parsed as a Uri and opened.
		if (!url.equals(""))
			owner.listener.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
