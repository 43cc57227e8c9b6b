/*
 * View holder that caches the image, the title and the two price views of one product cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryItemHolder {
    ImageView image;
    TextView title;
    TextView promotionPrice;
    TextView originalPrice;

    GalleryItemHolder(GalleryAdapter adapter) {
    }

}
