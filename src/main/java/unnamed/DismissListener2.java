package unnamed;

import android.content.DialogInterface;

/**
 * Does nothing. NotifyLastID stays as it was, so the same notice returns at the next daily check.
 */
final class DismissListener2 implements DialogInterface.OnClickListener {
    DismissListener2(UpdateNoticeDialog updateNoticeDialog) {
    }

    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
