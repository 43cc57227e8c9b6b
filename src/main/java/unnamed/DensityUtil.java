package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Screen-density conversions and small bitmap, resource and hash helpers.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    /** dp to pixels by the display density, rounded. */
    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The id of the drawable with that name in this app, or 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The width in pixels that pictures are asked for: the screen width. */
    public static int getPicWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * The width to show an image of imageWidth pixels in a space maxWidth wide: maxWidth when the
     * image width is unknown (0), or, with shrinkOnly, when the image is wider.
     */
    public static int fitImageWidth(int maxWidth, int imageWidth, boolean shrinkOnly) {
        if (imageWidth <= 0 || (shrinkOnly && imageWidth > maxWidth)) {
            return maxWidth;
        }
        return imageWidth;
    }

    /** The drawable as a bitmap at its intrinsic size. */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The bitmap resized from its own density to the screen's (unchanged when they match). */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = bitmap.getScaledWidth(dm);
        int height = bitmap.getScaledHeight(dm);
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The bitmap as PNG bytes; needRecycle frees the bitmap afterwards. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** MD5 of the text as lower-case hex, for cache file names. */
    public static String hashString(String text) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        return sb.toString();
    }
}
