/*
 * Positive-button handler of the notice dialog. It records the notice id and the check date in
 * prefs, so the next server request asks only for newer notices, then opens the notice url when
 * one is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.amazon.client2231547.main;

final class UpdateNoticeOpenListener implements DialogInterface.OnClickListener {
    private UpdateNoticeDialog dialogData;

    UpdateNoticeOpenListener(UpdateNoticeDialog dialogData) {
        this.dialogData = dialogData;
    }

    public final void onClick(DialogInterface dialog, int which) {
        main.getPrefs(this.dialogData.owner.activity).putString("NotifyLastID", this.dialogData.lastId);
        main.getPrefs(this.dialogData.owner.activity).putString("NotifyLastCheckDate", this.dialogData.lastCheckDate);
        if (!this.dialogData.url.equals("")) {
            // ACTION_VIEW with the parsed url lets the system choose which app handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.dialogData.url));
            this.dialogData.owner.activity.startActivity(intent);
        }
    }
}
