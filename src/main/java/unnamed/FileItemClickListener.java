/*
 * Handles a tap on one file list row by looking up that row's path in the activity's path list.
 * Row 0 moves to the parent directory and a directory row opens that directory. A file row shows a
 * confirmation dialog whose confirm listener gets the file's path.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilevio.amazon.client2231547.FileListActivity;
import com.brilevio.amazon.client2231547.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {

    FileItemClickListener(FileListAdapter owner, int pos) {
        super();
        this.owner = owner;
        this.position = pos;
    }

    public final void onClick(View view) {
        int pos = position;
        // Positions at or past the end of the current path list are ignored, so a row can't index
        // past the list.
        if (FileListActivity.getPaths(owner.activity).size() > position) {
            if (position == 0) {
                String path = FileListActivity.getPaths(owner.activity).get(pos);
                File file = new File(path);
                // At the root getParent is null, so row 0 does nothing there.
                if (file.getParent() != null) {
                    FileListActivity.loadFiles(owner.activity, file.getParent(), file.getParentFile().listFiles());
                }
            }
            else {
                File file = new File(FileListActivity.getPaths(owner.activity).get(pos));
                if (file.isDirectory()) {

                    //深入下级目录
                      FileListActivity.loadFiles(owner.activity, file.getAbsolutePath(), file.listFiles());
                }
                else {
                    final String filePath = FileListActivity.getPaths(owner.activity).get(pos);
                    (new AlertDialog.Builder(view.getContext()))
                            .setIcon(R.drawable.icon32x32)
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.warnstring4)
                            .setPositiveButton(R.string.ensure, new FileMergeConfirmListener(this, filePath))
                            .setNegativeButton(R.string.cancel, new FileCancelListener(this))
                            .show();
                }
            }
        }
    }

    final FileListAdapter owner;
    /**
     * Index into the activity's path list, fixed when the adapter creates this listener for its
     * row.
     */
    private int position;

}
