/*
 * Turns message code 2, which carries a package file path, into an install prompt on the handler's
 * thread. It closes the helper's progress dialog, then shows a confirmation dialog whose confirm
 * button gets an InstallConfirmListener for that path and whose cancel button does nothing. Other
 * codes go only to the base handler, and exceptions are printed rather than thrown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brilevio.amazon.client2231547.R;

final class InstallHandler extends Handler{

	private ApkInstallHelper checker;

	InstallHandler(ApkInstallHelper helper) {
		checker = helper;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 2: {
				ApkInstallHelper helper = this.checker;
				try {
					// Dismissal is guarded on its own so the prompt still appears if it fails;
					// clearing the field stops a later message from dismissing it again.
					if (helper.progressDialog != null) {
						helper.progressDialog.dismiss();
						helper.progressDialog = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				String apkPath = (String) msg.obj;
				Context context = this.checker.context;
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setIcon(R.drawable.infoicon);
				builder.setTitle(context.getResources().getString(R.string.confirm_install_hint));
				builder.setMessage(context.getResources().getString(R.string.confirm_install));
				builder.setPositiveButton(R.string.ensure, new InstallConfirmListener(checker, apkPath, context));
				builder.setNegativeButton(context.getResources().getString(R.string.cancel), new NoopClickListener(checker));
				builder.show();
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
