/*
 * Negative-button handler of the notice dialog; clicking it only dismisses the dialog and stores
 * no notice id.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateNoticeCloseListener implements DialogInterface.OnClickListener {
    UpdateNoticeCloseListener(UpdateNoticeDialog updateNoticeDialog) {
    }

    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
