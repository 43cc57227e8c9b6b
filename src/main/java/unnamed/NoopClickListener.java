/*
 * Button handler with an empty onClick, used as the install prompt's cancel button; the helper
 * argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopClickListener implements
		DialogInterface.OnClickListener {

	NoopClickListener(ApkInstallHelper apkInstallHelper) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
