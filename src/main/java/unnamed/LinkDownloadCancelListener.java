/*
 * Does nothing on click, so the button only closes the dialog, as alert dialog buttons do on their
 * own.
 */
package unnamed;

import android.content.DialogInterface;

public final class LinkDownloadCancelListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
