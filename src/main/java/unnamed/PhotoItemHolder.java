package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache stored as the tag of a photo row. The adapter argument is not kept.
 */
final class PhotoItemHolder {
    TextView title;
    TextView comment;
    ImageView image;

    private PhotoItemHolder(GalleryAdapter adapter) {
    }

    /**
     * The byte argument is ignored.
     */
    PhotoItemHolder(GalleryAdapter adapter, byte flag) {
        this(adapter);
    }
}
