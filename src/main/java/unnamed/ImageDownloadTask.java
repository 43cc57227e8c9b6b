/*
 * Fetches a bitmap from the URL on a background thread, writes it as a JPEG into the app's
 * external pictures directory, and toasts either the saved path or the error message.
 * doInBackground returns the absolute path string or the caught exception, and onPostExecute tells
 * the two apart with instanceof, so that result object is the only channel between them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the picture at url to the pictures folder and says where in a toast, or why it failed.
 */
public final class ImageDownloadTask extends AsyncTask {
    private Context context;
    private String url;

    public ImageDownloadTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            Bitmap bitmap = HttpClient.fetchBitmap(this.context, this.url);
            File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, DensityUtil.hashString(this.url) + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                // Closing in finally releases the stream even when compress throws; that exception
                // still reaches the outer catch.
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is returned rather than rethrown, so onPostExecute can show its
            // message.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        Toast.makeText(this.context, result instanceof Exception ? String.valueOf(((Exception) result).getMessage())
                : "✓ " + result, Toast.LENGTH_LONG).show();
    }
}
