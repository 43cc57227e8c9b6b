/*
 * Forward button handler; it dispatches the detail's forwardAction, and is attached only when that
 * action is not null.
 */
package unnamed;

import android.view.View;

final class DetailPrimaryLinkClickListener implements View.OnClickListener
{
	private DetailBindRunnable parent;

	DetailPrimaryLinkClickListener(DetailBindRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.handleActivityAction(this.parent.activity, this.parent.detail.forwardAction, null);
	}
}
