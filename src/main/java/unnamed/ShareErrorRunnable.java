/*
 * Posted to the share screen's handler after a share throws; it shows the exception's message on
 * the UI thread through ShareActivity.showMessage.
 */
package unnamed;

import com.brilevio.amazon.client2231547.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    private ShareTask task;
    private Exception error;

    ShareErrorRunnable(ShareTask shareTask, Exception error) {
        this.task = shareTask;
        this.error = error;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.task.owner.activity, this.task.owner.activity, this.error.getMessage());
    }
}
