/*
 * View holder that caches the image, title and comment views of one photo cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class PhotoItemHolder {
    TextView title;
    TextView comment;
    ImageView image;

    PhotoItemHolder(GalleryAdapter adapter) {
    }
}
