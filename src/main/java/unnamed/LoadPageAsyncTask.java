package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Started by the web view clients when a page has finished loading, after the cookies were
 * synced. The present code gives it no further work: it only records the finished url.
 */
public final class LoadPageAsyncTask extends AsyncTask {
    private String url;

    public LoadPageAsyncTask(Context context, String url, int mode) {
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.url;
    }
}
