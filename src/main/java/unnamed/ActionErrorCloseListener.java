/*
 * Closes the screen from the error dialog's close button. It reaches the ActionView through the
 * dialog runnable's load task and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.ActionView;

final class ActionErrorCloseListener implements android.content.DialogInterface.OnClickListener {
    private ActionErrorDialogRunnable errorRunnable;

    ActionErrorCloseListener(ActionErrorDialogRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getActivity(this.errorRunnable.holder.view).finish();
    }
}
