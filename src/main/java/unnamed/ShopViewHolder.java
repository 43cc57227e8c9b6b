package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached title, summary and image views of the shop row layout, stored in the row's tag.
 */
final class ShopViewHolder
{
	 ShopViewHolder(ModuleItemAdapter adapter)
	 {
	 }
    TextView title;
    TextView summary;
    ImageView image;
}
