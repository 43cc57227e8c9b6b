/*
 * Dialog button handler that opens ImageViewerActivity with the "SourceID" extra, launched from
 * any Context rather than an Activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

public final class ImageContextClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		Intent intent = new Intent(context, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		context.startActivity(intent);
	}

	/**
	 * The context launches the viewer, and sourceid is sent unchanged on each click.
	 */
	public ImageContextClickListener(final Context act, final String sourceid) {
		super();
		this.context = act;
		sourceId = sourceid;
	}

	private Context context;
	private String sourceId;
}
