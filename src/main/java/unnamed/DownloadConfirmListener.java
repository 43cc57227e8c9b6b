/*
 * Handles the download prompt's confirm button by sending the remembered URL in an ACTION_VIEW
 * intent, started from the owner's activity, so another app on the device opens or downloads it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {

	private DownloadPromptListener owner;
	private String url;

	DownloadConfirmListener(DownloadPromptListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		owner.mainActivity.startActivity(intent);
	}

}
