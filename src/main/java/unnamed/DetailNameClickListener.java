/*
 * Name click handler for the status header; it dispatches the poster's user action with the
 * activity held by DetailBindRunnable.
 */
package unnamed;

import android.view.View;

final class DetailNameClickListener implements View.OnClickListener
{
	private CommentItem item;
	
	private DetailBindRunnable parent;
	
	DetailNameClickListener(DetailBindRunnable parent, CommentItem item)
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
