/*
 * Dialog button listener that sets the main activity's result to RESULT_CANCELED; it does not
 * finish the activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.main;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    private main activity;

    public CancelClickListener(main main) {
        this.activity = main;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.setResult(Activity.RESULT_CANCELED);
    }
}
