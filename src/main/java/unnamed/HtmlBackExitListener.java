/*
 * Confirm button of the HTML back dialog: it sets RESULT_OK on the activity held by the back
 * listener, runs the application's exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.MyApplication;

final class HtmlBackExitListener implements DialogInterface.OnClickListener {

    HtmlBackExitListener(HtmlBackClickListener htmlBackClickListener) {
        super();
        parent = htmlBackClickListener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        parent.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }

    private HtmlBackClickListener parent;
}
