/*
 * Loads an icon bitmap off the UI thread. It reads from a private file cache keyed by a hash of
 * the URL, or else downloads the image, scales it to 60% of the display width and caches it as
 * PNG. On the UI thread a non-null bitmap is shown, made clickable through IconClickListener and
 * flagged as shown on the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.brilevio.amazon.client2231547.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final main activity;
    private Context context;
    private ImageView imageView;
    ArrayList urls;

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return loadBitmap((String[]) objArr);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            this.imageView.setOnClickListener(new IconClickListener(this));
            main.setIconShown(this.activity, true);
        }
        // The latch is counted down whether or not a bitmap arrived, so it is released on failure
        // too.
        main.getAdLatch(this.activity).countDown();
    }

    public IconLoadTask(main main, Context context, ImageView imageView, ArrayList arrayList) {
        this.activity = main;
        this.context = context;
        this.imageView = imageView;
        this.urls = arrayList;
    }

    private Bitmap loadBitmap(String... strArr) {
        Bitmap bitmap;
        try {
            String url = strArr[0];
            String cacheName = "ZHUI_ICONCACHE_" + DensityUtil.hashString(url) + ".png";
            if (this.activity.getFileStreamPath(cacheName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
            } else {
                Bitmap original = HttpClient.fetchBitmap(this.context, url);
                int height = original.getHeight();
                int width = original.getWidth();
                // Aspect ratio is kept: on a 720 px wide display the target width is 432, so a
                // 200x100 image scales to 432x216 (100*432/200).
                int scaledWidth = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                bitmap = Bitmap.createScaledBitmap(original, scaledWidth, (height * scaledWidth) / width, true);
                original.recycle();
                FileOutputStream out = this.activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            }
        } catch (Exception e) {
            // Any failure yields null, so onPostExecute leaves the image untouched; this includes
            // a missing URL argument or a zero width, which makes the integer division throw.
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
