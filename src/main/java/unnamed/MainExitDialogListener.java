/*
 * Confirms app exit from a dialog: it marks the activity result OK, asks the application object to
 * exit, then ends the whole process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.main;

public final class MainExitDialogListener implements DialogInterface.OnClickListener {
	private main mainActivity;

	public MainExitDialogListener(main activity) {

		mainActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		mainActivity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}

}
