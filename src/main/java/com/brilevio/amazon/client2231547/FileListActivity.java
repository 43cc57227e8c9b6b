package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileBrowserView;
import unnamed.FileListAdapter;

/**
 * Picks a file for a form (started with "isExtends" for request 3): a folder listing from "/",
 * row 0 going up; a confirmed file is returned as the result's data.
 */
public class FileListActivity extends BaseActivity {
    public ListView fileList;
    private ArrayList<String> paths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainView.addView(new FileBrowserView(this, this), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public static ArrayList<String> getPaths(FileListActivity activity) {
        return activity.paths;
    }

    /** Lists dir: first its own path (the row that goes up), then its folders and files by name. */
    public static void loadFiles(FileListActivity activity, String dir, File[] files) {
        activity.paths.clear();
        activity.paths.add(dir);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                activity.paths.add(file.getAbsolutePath());
            }
        }
        activity.titleView.setText(dir);
        activity.fileList.setAdapter(new FileListAdapter(activity, activity, new ArrayList<String>(activity.paths)));
    }
}
