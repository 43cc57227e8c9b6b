/*
 * Dialog button handler that opens the stored URL with ACTION_VIEW, so the system picks the app.
 * If no app can handle it, startActivity throws ActivityNotFoundException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UrlClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		final Intent it1 = new Intent(Intent.ACTION_VIEW);
		it1.setData(Uri.parse(url));    
		activity.startActivity(it1);
	}

	public UrlClickListener(final String source, final Activity activit) {
		super();
		url = source;
		activity = activit;
	}

	private String url;
	private Activity activity;
}
