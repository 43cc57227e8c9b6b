/*
 * Confirm button of the exit dialog raised by BackClickListener: it sets RESULT_OK on that
 * listener's activity, runs the application's exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.MyApplication;

final class ReaderBackExitListener implements DialogInterface.OnClickListener {

    ReaderBackExitListener(BackClickListener backclicklistener) {
        super();
        parent = backclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        parent.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }

    private BackClickListener parent;
}
