/*
 * Dialog button handler that confirms quitting: it sets the activity result to OK, asks the
 * application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.PhoneGap;

public final class PhoneGapConfirmListener implements
        DialogInterface.OnClickListener {
    private PhoneGap phoneGap;

    public PhoneGapConfirmListener(PhoneGap phonegap) {
        this.phoneGap = phonegap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.phoneGap.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        // Runs after the application's own exit so that step gets its chance first; nothing placed
        // after this line would run.
        System.exit(0);
    }
}
