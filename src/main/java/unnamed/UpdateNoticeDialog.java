/*
 * Holds one server notice and shows it as a dialog when posted to the handler. An empty url turns
 * it into a reminder notice, with not-remind and remind-later buttons instead of update and later.
 * UpdateNoticeOpenListener reads the url, lastId and lastCheckDate fields when the positive button
 * is pressed.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;

final class UpdateNoticeDialog implements Runnable {
    final StartupLoader owner;
    final String url;
    private String message;
    final String lastId;
    final String lastCheckDate;

    UpdateNoticeDialog(StartupLoader startupLoader, String notifyUrl, String notifyMsg, String notifyId, String lastCheckDate) {
        this.owner = startupLoader;
        this.url = notifyUrl;
        this.message = notifyMsg;
        this.lastId = notifyId;
        this.lastCheckDate = lastCheckDate;
    }

    public final void run() {
        String btnLabel = owner.activity.getString(R.string.update);
        String cancelLabel = owner.activity.getString(R.string.later);
        // Only the labels change: the positive button always stores the id, and it opens a url
        // only when one is set.
        if (url.equals("")) {
            btnLabel = owner.activity.getString(R.string.notremind);
            cancelLabel = owner.activity.getString(R.string.laterremind);
        }
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon32x32)
                .setTitle(R.string.notice).setMessage(message).setPositiveButton(btnLabel, new UpdateNoticeOpenListener(this))
                .setNegativeButton(cancelLabel, new UpdateNoticeCloseListener(this)).show();
    }
}
