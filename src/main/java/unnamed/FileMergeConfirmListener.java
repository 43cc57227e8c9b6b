package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** The file is confirmed: it goes back to the form as the result's data, and the picker closes. */
final class FileMergeConfirmListener implements DialogInterface.OnClickListener {
    private FileItemClickListener listener;
    private String filePath;

    FileMergeConfirmListener(FileItemClickListener listener, String filePath) {
        this.listener = listener;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.owner.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(this.filePath))));
        this.listener.owner.activity.finish();
    }
}
