/*
 * Supplies image views for the gallery's list items. Each view is sized to the gallery's item
 * width and height and loads a resized image for the item's URL through the activity's session
 * helper. A tap hands the item to CListGalleryItemClickListener, which starts a fetch.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.view.CListGalleryView;

import java.util.ArrayList;

public final class CListGalleryAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    ArrayList items = null;
    private BaseActivity activity;

    CListGalleryAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        this.items = CListGalleryView.getListItems(gallery);
        this.activity = activity;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView i;
        ListItem item = (ListItem) this.items.get(position);
        // A null item gets an empty view, which is not reused for an image below.
        if (item == null) {
            return new View(this.activity);
        }
        // Recycled views are reused only if they are ImageViews, and the plain View returned for
        // null items fails this test. In that case a fresh ImageView is built at the gallery's
        // item size, centred without scaling and without bound adjustment.
        if (!(convertView instanceof ImageView)) {
            i = new ImageView(this.activity);
            i.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(this.gallery), CListGalleryView.getItemHeight(this.gallery)));
            i.setAdjustViewBounds(false);
            i.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            i = (ImageView) convertView;
        }
        this.activity.sessionHelper.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, item.imageUrl, CListGalleryView.getItemWidth(this.gallery), CListGalleryView.getItemHeight(this.gallery)), i, this.activity.iconBitmap, 0, 0, null, 0);
        i.setClickable(true);
        // A new listener replaces the one from the view's previous item, so a recycled view opens
        // the item now at this position.
        i.setOnClickListener(new CListGalleryItemClickListener(this, item));
        return i;
    }
}
