package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Downloads an image in the background and makes it the background of a view. The view keeps its
 * background when the download fails.
 */
public final class BackgroundLoadTask extends AsyncTask {
    private Context context;
    private View view;
    private String url;

    public BackgroundLoadTask(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return HttpClient.fetchBitmap(this.context, this.url);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result != null) {
            this.view.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap) result));
        }
    }
}
