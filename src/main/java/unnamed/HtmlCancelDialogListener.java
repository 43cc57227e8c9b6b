/*
 * Cancel button of the HTML activity's exit dialogs: it only sets the result to RESULT_CANCELED
 * and leaves the activity running, while the dialog closes itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.HtmlModeActivity;

public final class HtmlCancelDialogListener implements DialogInterface.OnClickListener {

    public HtmlCancelDialogListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setResult(Activity.RESULT_CANCELED);
    }

    private HtmlModeActivity activity;
}
