package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;

/**
 * State of the payment plugin install check: PayItemClickListener shows progressDialog and starts
 * ApkCheckTask on cacheDir/temp.apk; InstallHandler then asks to install it.
 */
public final class ApkInstallHelper {
    public Context context;
    public ProgressDialog progressDialog;
    public Handler handler;

    public ApkInstallHelper(Context context) {
        this.context = context;
        this.handler = new InstallHandler(this);
    }

    /** The first signing certificate of the archive as text, or null when none was read. */
    public String readApkInfo(PackageInfo packageInfo) {
        if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0) {
            return null;
        }
        return packageInfo.signatures[0].toCharsString();
    }

    /** Records which signature the archive at apkPath carries before the install prompt. */
    public void handleApkInfo(Context context, String signature, String apkPath) {
        AppUtils.logDebug("ApkInstallHelper", apkPath + " signature " + signature);
    }
}
