/*
 * Builds the file browser screen: it inflates the list layout, gives the list view to the
 * activity, clears the header and lists the root directory.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brilevio.amazon.client2231547.FileListActivity;
import com.brilevio.amazon.client2231547.R;

import java.io.File;

public final class FileBrowserView extends RelativeLayout {

    public FileBrowserView(FileListActivity activity, Context context) {
        super(context);

        inflate(context, R.layout.catalog, this);
        activity.fileList = (ListView) this.findViewById(R.id.catalist);
        activity.showHeader(null, null);
        // listFiles returns null if the root can't be listed, and that null is passed to loadFiles
        // unchanged.
        final File root = new File("/");
        FileListActivity.loadFiles(activity, "/", root.listFiles());
    }
}
