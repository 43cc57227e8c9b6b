/*
 * Negative-button listener of the download prompt; it keeps nothing, so a click only lets the
 * dialog close.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
    CancelDialogListener(final ContentDownloadListener dst)
    {
        return ;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        return ;
    }
}
