/*
 * Dialog button listener that closes the AlarmAlert given at construction, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.AlarmAlert;

public final class DismissAlarmListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarmAlert;

    public DismissAlarmListener(AlarmAlert alarmAlert) {
        this.alarmAlert = alarmAlert;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.alarmAlert.finish();
    }
}
