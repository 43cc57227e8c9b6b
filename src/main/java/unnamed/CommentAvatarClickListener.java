/*
 * Avatar click handler for a comment or forward row; it dispatches the row user's action with the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

final class CommentAvatarClickListener implements View.OnClickListener
{
	private CommentAdapter adapter;
	
	private CommentItem item;
	
	CommentAvatarClickListener(CommentAdapter adapter, CommentItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
    public final void onClick(View v)
    {
	    ActionDispatcher.handleActivityAction(this.adapter.activity, this.item.user.action, null);
    }
}
