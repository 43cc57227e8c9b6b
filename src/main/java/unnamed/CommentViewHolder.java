/*
 * Holds the avatar, name and content views of a regular row; its constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentViewHolder
{
    ImageView avatar;

    TextView nameText;

    TextView contentText;

	public CommentViewHolder(CommentAdapter parent)
	{
		
	}
}
