/*
 * Name click handler for the retweeted item; it dispatches that item's user action with the
 * activity held by DetailBindRunnable.
 */
package unnamed;

import android.view.View;

final class DetailForwardNameClickListener implements View.OnClickListener
{
	private CommentItem item;
	
	private DetailBindRunnable parent;
	
	DetailForwardNameClickListener(DetailBindRunnable parent, CommentItem item)
	{
		this.parent = parent;
		this.item = item;
	}
	
	@Override
    public final void onClick(View v)
    {
	    ActionDispatcher.handleActivityAction(this.parent.activity, this.item.user.action, null);
    }
}
