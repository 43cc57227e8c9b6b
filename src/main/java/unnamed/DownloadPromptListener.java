/*
 * Catches downloads requested by a web page and asks the user first with a dialog. Confirming
 * hands the URL to DownloadConfirmListener, which passes it to an external viewer, while
 * cancelling only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

public final class DownloadPromptListener implements DownloadListener {
	final main mainActivity;

	public DownloadPromptListener(main mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * The user agent, content disposition, MIME type and length are ignored; only the URL reaches
	 * the confirm button.
	 */
	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				mainActivity);
		builder.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel,
						new DownloadCancelListener(this))
				.show();
	}
}
