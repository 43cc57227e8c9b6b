package unnamed;

import android.content.DialogInterface;

/** The file is not taken: the dialog closes and the listing stays. */
final class FileCancelListener implements DialogInterface.OnClickListener {
    FileCancelListener(FileItemClickListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
