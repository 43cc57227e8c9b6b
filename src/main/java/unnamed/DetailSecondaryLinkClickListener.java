/*
 * Comment button handler; it dispatches the detail's commentAction, and is attached only when that
 * action is not null.
 */
package unnamed;

import android.view.View;

final class DetailSecondaryLinkClickListener implements View.OnClickListener
{
	private DetailBindRunnable parent;
	
	DetailSecondaryLinkClickListener(DetailBindRunnable parent)
	{
		this.parent = parent;
	}
	
	@Override
    public final void onClick(View v)
    {
	    ActionDispatcher.handleActivityAction(this.parent.activity, this.parent.detail.commentAction, null);
    }
}
