/*
 * Dialog button handler that opens ImageViewerActivity for one image, passing the stored source id
 * as the "SourceID" extra.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

public final class ImageClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		activity.startActivity(intent);
	}

	/**
	 * The activity starts the viewer, and sourceid is forwarded unchanged on every click.
	 */
	public ImageClickListener(final Activity act, final String sourceid) {
		super();
		this.activity = act;
		sourceId = sourceid;
	}

	private Activity activity;
	private String sourceId;
}
