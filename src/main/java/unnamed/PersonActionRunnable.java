package unnamed;

import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

/**
 * Shows the options dialog for a failed person page load, with that page's activity.
 */
final class PersonActionRunnable implements Runnable
{
	private PersonDetailLoader holder;
	
	private ActionResult menu;
	
	PersonActionRunnable(PersonDetailLoader holder, ActionResult menu)
	{
		this.holder = holder;
		this.menu = menu;
	}
	
	@Override
    public final void run()
    {
		holder.view.showOptionsDialog(PersonDetailPageView.getActivity(this.holder.view), this.menu);
    }
}
