/*
 * Caches a forum row's title, content, date and image views, kept as the row view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ForumViewHolder
{
	 ForumViewHolder(ModuleItemAdapter adapter)
	 {
	 }
    TextView title;
    TextView content;
    TextView date;
    ImageView image;
}
