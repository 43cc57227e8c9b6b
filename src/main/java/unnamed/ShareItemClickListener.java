/*
 * Handles taps on a share target. Types 1 and 2 are blocked with a message when
 * MyApplication.wxApi reports its app is not installed; otherwise it shows a cancelable spinner
 * dialog stored on the activity and starts a ShareTask on a new thread for the tapped position.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.ShareActivity;

public final class ShareItemClickListener implements
        AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int which,
            long l) {
        // WeChat targets need the WeChat app installed
        if (!(((ShareItem) ShareActivity.getShareItems(this.activity).get(which)).type != 1 &&
                ((ShareItem) ShareActivity.getShareItems(this.activity).get(which)).type != 2 ||
                MyApplication.wxApi == null ||
                MyApplication.wxApi.isWXAppInstalled())) {
            // Reached only for type 1 or 2 with a non-null wxApi whose app is not installed; other
            // types, or a null wxApi, skip the check.
            ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.msg_share_installwx));
            return;
        }

        // A fresh dialog is stored on the activity so ShareTask can dismiss it from its own
        // thread.
        ShareActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
        ShareActivity.getProgressDialog(this.activity).setCancelable(true);
        ShareActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
        ShareActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(R.string.loadingstring1));
        ShareActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        ShareActivity.getProgressDialog(this.activity).show();

        // which is passed on as the list position ShareTask uses to look up the share type.
        new Thread(new ShareTask(this, which)).start();
    }
}
