/*
 * The image cache is static and byte-sized, and all instances share it and a three-thread pool.
 * loadImage records, in a weak map, the last key asked for each view before anything else. The
 * worker decodes the image from the disk file or downloads it, then caches it in memory and posts
 * to the main looper, where the key is checked again before the bitmap is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activities' image loader: shows the default image at once, then loads the picture off the
 * main thread (memory cache, then a file in the cache directory, then HttpClient) and sets it on
 * the UI thread, unless the view has been given another url meanwhile (recycled list rows).
 */
public final class SessionHelper {
    private static final ExecutorService workers = Executors.newFixedThreadPool(3);
    private static final LruCache<String, Bitmap> memory =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 16 << 20)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let views that are no longer referenced drop out without explicit removal; the
     * value is the latest key requested for that view.
     */
    private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

    public SessionHelper(Context context) {
        this.context = context;
    }

    /**
     * width/height > 0 scale the picture (a 0 height keeps its aspect ratio). format "png" keeps
     * the cached file as PNG, anything else as JPEG at quality (0 = 90).
     */
    public void loadImage(Context context, final String url, final ImageView imageView,
            Bitmap defaultImage, final int width, final int height, final String format, final int quality) {
        // The size is part of the key, so one url at 100x0 and at 200x0 is cached twice, both in
        // memory and on disk.
        final String key = url + "#" + width + "x" + height;
        // Recording comes before the cache hit, so a late result from an earlier request for this
        // view is dropped even when this request is served from memory.
        synchronized (this.wanted) {
            this.wanted.put(imageView, key);
        }
        Bitmap cached = url == null || url.equals("") ? null : memory.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        if (defaultImage != null) {
            imageView.setImageBitmap(defaultImage);
        }
        if (url == null || url.equals("")) {
            return;
        }
        workers.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url, key, width, height, format, quality);
                if (bitmap == null) {
                    return;
                }
                memory.put(key, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (wanted) {
                            // A stale bitmap has still been put in memory above; only showing it
                            // is skipped.
                            if (!key.equals(wanted.get(imageView))) {
                                return;
                            }
                        }
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private Bitmap load(String url, String key, int width, int height, String format, int quality) {
        File file = new File(this.context.getCacheDir(), "img_" + DensityUtil.hashString(key));
        try {
            if (file.exists()) {
                // A file that fails to decode falls through to a fresh download, which overwrites
                // it.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    return bitmap;
                }
            }
            Bitmap bitmap = HttpClient.fetchBitmap(this.context, url);
            if (width > 0) {
                // A 400x300 source with width 200 and height 0 gives h = 300 * 200 / 400 = 150,
                // and never less than 1.
                int h = height > 0 ? height : Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
                bitmap = Bitmap.createScaledBitmap(bitmap, width, h, true);
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress("png".equalsIgnoreCase(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                        quality > 0 ? quality : 90, out);
            } finally {
                out.close();
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
