package unnamed;

import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

/**
 * Passes a loaded menu result to the person page's detail request, together with that page's
 * activity.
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
		holder.view.requestDetail(PersonDetailPageView.getActivity(this.holder.view), this.menu);
    }
}
