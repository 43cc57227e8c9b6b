/*
 * Adapter that backs a picture gallery with an array of image paths, one item per path. Each item
 * view is inflated once and keeps its ImageView as its tag for reuse. The image is sized to the
 * activity's square picSize and loaded through the activity's sessionHelper from a resized URL
 * built from the path.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilevio.amazon.client2231547.AlbumActivity;
import com.brilevio.amazon.client2231547.R;

public final class AlbumAdapter extends BaseAdapter {
    /**
     * Image paths given at construction; an empty entry yields a blank placeholder view.
     */
    private String[] paths;
    private AlbumActivity activity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the ImageView of whichever view getView handled last and is overwritten on every call.
     */
    private ImageView imageView;

    public AlbumAdapter(AlbumActivity albumActivity, Context c, String[] paths) {
        this.activity = albumActivity;
        this.context = c;
        this.paths = paths;
        this.inflater = ((LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount() {
        return this.paths.length;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the whole paths array, not the entry at position.
        return paths;
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids do not tell items apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String path = paths[position];
        // An empty path skips inflating and loading and gets an empty view.
        if (!path.equals("")) {
            // A recycled view with no tag, such as the blank View returned for an empty path, is
            // not reused, so a fresh item is inflated.
            if (convertView == null || convertView.getTag() == null) {
                convertView = inflater.inflate(R.layout.albumitem_b, null);
                this.imageView = (ImageView) convertView.findViewById(R.id.albumpic_b);
                convertView.setTag(this.imageView);
            } else {
                this.imageView = (ImageView) convertView.getTag();
            }

            this.imageView.getLayoutParams().width = activity.picSize;
            this.imageView.getLayoutParams().height = activity.picSize;
            activity.sessionHelper.loadImage(this.context, AppUtils.buildResizedImageUrl(this.context, path, activity.picSize, 0), this.imageView, activity.iconBitmap, activity.picSize, 0, null, 0);
        }
        return path.equals("") ? new View(this.context) : convertView;
    }
}
