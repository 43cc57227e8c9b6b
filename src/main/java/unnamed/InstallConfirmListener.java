package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands the payment app's apk (in the cache dir) to the system installer.
 */
final class InstallConfirmListener implements DialogInterface.OnClickListener {
	private String apkPath;
	private Context context;

	InstallConfirmListener(ApkInstallHelper helper, String apkPath, Context context) {
		this.apkPath = apkPath;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		File apk = new File(apkPath);
		// The installer runs as another app, so the file in the private cache must be readable.
		apk.setReadable(true, false);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
