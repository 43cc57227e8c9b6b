/*
 * Forward tab click handler. When the forward tab is already current (status 2) the click is
 * ignored. Otherwise it shows the progress dialog and posts ForwardTabRunnable to run 500 ms
 * later.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

final class ForwardTabClickListener implements View.OnClickListener
{
	final DetailBindRunnable parent;
	
	ForwardTabClickListener(DetailBindRunnable parent)
	{
		this.parent = parent;
	}
	
	@Override
    public final void onClick(View v)
    {
		if (WeiboDetailPageView.getStatus(this.parent.view) != 2)
		{
			WeiboDetailPageView.getProgressDialog(this.parent.view).show();
            WeiboDetailPageView.getHandler(this.parent.view).postDelayed(new ForwardTabRunnable(this), 500);
		}
    }
}
