/*
 * Dialog button listener that opens the main activity with the fields of a ContentInfo as extras
 * and then finishes the AlarmAlert that showed the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.brilevio.amazon.client2231547.AlarmAlert;
import com.brilevio.amazon.client2231547.main;

public final class OpenMainListener implements DialogInterface.OnClickListener {
    private ContentInfo info;
    private AlarmAlert alarmAlert;

    public OpenMainListener(AlarmAlert alarmAlert, ContentInfo info) {
        this.alarmAlert = alarmAlert;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent jump = new Intent(this.alarmAlert, main.class);
        jump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // Each ContentInfo field goes under its own key: newLastId as a long, newContent as a
        // string, and the rest as ints.
        bundle.putInt("SCID", this.info.scid);
        bundle.putInt("SoftID", this.info.softId);
        bundle.putLong("NewLastID", this.info.newLastId);
        bundle.putString("NewContent", this.info.newContent);
        bundle.putInt("ZhuiType", this.info.zhuiType);
        bundle.putInt("ZhuiID", this.info.zhuiId);
        jump.putExtras(bundle);
        // The alert is finished only after main has been started, so it does not remain behind
        // main.
        alarmAlert.startActivity(jump);
        alarmAlert.finish();
    }
}
