/*
 * Dialog click listener whose click handler performs no work; the ShareActivity passed in is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.ShareActivity;

public final class ShareDialogListener implements
        DialogInterface.OnClickListener {
    public ShareDialogListener(ShareActivity s) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
