/*
 * Performs one share request on a worker thread, with a sharing flag on the activity turning away
 * a task that starts while one is running. It builds the share URL from the activity's action
 * item, title, chosen share type, image URL and description, stores the parsed ShareResponse on
 * the activity, and on success opens BaseActivity with a type-3 ActionItem, the response and the
 * share type, then closes the share screen. A failed status or an exception dismisses the progress
 * dialog, clears the flag and posts a message through the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
    final ShareItemClickListener owner;
    private int position;

    ShareTask(ShareItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // The flag is cleared only on the failure paths below; on success the activity
            // finishes instead.
            if (!ShareActivity.isSharing(this.owner.activity)) {
                ShareActivity.setSharing(this.owner.activity, true);

                Context context = this.owner.activity.getBaseContext();
                String url = RequestParams.getApiUrl(context, "") + "/content/share2aiidnew." + RequestParams.format + "?" +
                    "ActionItem=" + URLEncoder.encode(ShareActivity.getActionItem(this.owner.activity).toParamString()) +
                    "&title=" + URLEncoder.encode(ShareActivity.getTitle(this.owner.activity)) +
                    "&sharetype=" + ((ShareItem) ShareActivity.getShareItems(this.owner.activity).get(this.position)).type +
                    "&imgurl=" + URLEncoder.encode(ShareActivity.getImageUrl(this.owner.activity)) +
                    "&description=" + URLEncoder.encode(ShareActivity.getDescription(this.owner.activity)) +
                    RequestParams.buildParams(context);

                // The response is stored on the activity so ShareSuccessRunnable can read its
                // message later on the UI thread.
                ShareActivity.setShareTask(this.owner.activity, new ShareResponse(HttpClient.request(context, url, 0, true, false)));
                if (ShareActivity.getShareTask(this.owner.activity).statusInfo.success) {
                    Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionitem = new ActionItem();
                    actionitem.actionType = 3;
                    intent.putExtra("ActionItem", actionitem);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareTask(this.owner.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(this.owner.activity).get(this.position)).type);
                    this.owner.activity.startActivity(intent);

                    // The dialog is dismissed before finish so it does not outlive the activity's
                    // window.
                    ShareActivity.getProgressDialog(this.owner.activity).dismiss();
                    this.owner.activity.finish();
                } else {
                    ShareActivity.getProgressDialog(this.owner.activity).dismiss();
                    ShareActivity.setSharing(this.owner.activity, false);
                    // UI work is posted to the handler because this runs on a worker thread.
                    ShareActivity.getHandler(this.owner.activity).post(new ShareSuccessRunnable(this));
                }
            }
        } catch (Exception exception) {
            // Any exception, from URL building, the request or parsing, lands here; the dialog is
            // the one ShareItemClickListener set before starting this thread.
            ShareActivity.getProgressDialog(this.owner.activity).dismiss();
            ShareActivity.setSharing(this.owner.activity, false);
            ShareActivity.getHandler(this.owner.activity).post(new ShareErrorRunnable(this, exception));
            exception.printStackTrace();
        }
    }
}
