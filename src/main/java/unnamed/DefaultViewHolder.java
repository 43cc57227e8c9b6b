/*
 * Caches the title and image views of a default row, kept as the row view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DefaultViewHolder
{
	 DefaultViewHolder(ModuleItemAdapter adapter)
	 {
	 }
    TextView title;
    ImageView image;
}
