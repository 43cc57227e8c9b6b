/*
 * Caches a label row's title text view and arrow image between binds.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CListGalleryLabelViewHolder {
    TextView label;
    ImageView arrow;

    CListGalleryLabelViewHolder(CListGalleryLabelAdapter adapter) {
    }
}
