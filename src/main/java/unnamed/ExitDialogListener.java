/*
 * Dialog button handler that ends the app: it marks the activity result as OK, lets the
 * application object run its exit, then stops the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.HtmlModeActivity;
import com.brilevio.amazon.client2231547.MyApplication;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public ExitDialogListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }

    private HtmlModeActivity activity;
}
