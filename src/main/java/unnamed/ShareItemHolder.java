/*
 * Caches a grid cell's icon and label views for ShareGridAdapter; the ShareActivity argument is
 * not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.ShareActivity;

public final class ShareItemHolder {
    ImageView icon;
    TextView label;

    ShareItemHolder(ShareActivity s) {
    }
}
