/*
 * Starts the camera to take a photo into a fixed file in the app's folder on external storage,
 * using request code 1 so the activity can pick up the result. If external storage is not mounted,
 * it shows a warning dialog with the current storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class PhotoCaptureListener implements View.OnClickListener{
	private ActionView actionView;

	public PhotoCaptureListener(ActionView actionView) {

		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view) {
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(ActionView.getActivity(actionView));
			builder.setMessage(ActionView.getActivity(actionView).getString(
					R.string.warnstring2)
					+ sdStatus).setCancelable(true);
			AlertDialog alert = builder.create();
			alert.show();
			return;
		}
		// The path is the storage root followed by Android/data/, the package name and
		// /files/camera.jpg, so each capture writes to the same file.
		String savePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separatorChar
				+ "Android/data/"
				+ ActionView.getActivity(actionView).getPackageName() + "/files/camera.jpg";
		// 照相
		File file = new File(savePath);
		try {
			// Parent folders and an empty file are created first. A creation failure is only
			// logged, and only when debugLog is "1"; the capture starts anyway.
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
		} catch (IOException e) {
			if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
				Log.e(
						"AppDebug",
						"Could not create file.", e);
		}
		AppUtils.logDebug("AppDebug",savePath);
		Uri uri = Uri.fromFile(file);
		Intent imageCaptureIntent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera write the full image to this URI rather than return a
		// thumbnail.
		imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		ActionView.getActivity(actionView).startActivityForResult(imageCaptureIntent, 1);
	}

}
