/*
 * Holds the icon and label views of one grid cell, kept in the cell's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {
    ImageView icon;
    TextView label;

    GridViewHolder(GridAdapter gridAdapter) {
    }
}
