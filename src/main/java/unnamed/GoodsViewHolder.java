/*
 * Holds a goods row's icon and text views so that recycled rows skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
    GoodsViewHolder() {}

    ImageView icon;
    TextView text;
}
