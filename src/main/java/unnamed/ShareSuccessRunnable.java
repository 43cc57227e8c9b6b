/*
 * Posted by ShareTask when the server reports no success; it shows the status message of the
 * ShareResponse stored on the activity.
 */
package unnamed;

import com.brilevio.amazon.client2231547.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
    private ShareTask task;

    ShareSuccessRunnable(ShareTask shareTask) {
        this.task = shareTask;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.task.owner.activity, this.task.owner.activity,
            ShareActivity.getShareTask(this.task.owner.activity).statusInfo.message);
    }
}
