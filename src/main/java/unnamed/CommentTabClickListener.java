/*
 * Comment tab click handler. When the comment tab is already current (status 1) the click is
 * ignored. Otherwise it shows the progress dialog and posts CommentTabRunnable to run 500 ms
 * later.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

final class CommentTabClickListener implements View.OnClickListener
{
	final DetailBindRunnable parent;
	
	CommentTabClickListener(DetailBindRunnable parent)
	{
		this.parent = parent;
	}
	
	@Override
    public final void onClick(View v)
    {
		if (WeiboDetailPageView.getStatus(this.parent.view) != 1)
        {
			WeiboDetailPageView.getProgressDialog(this.parent.view).show();
            WeiboDetailPageView.getHandler(this.parent.view).postDelayed(new CommentTabRunnable(this), 500);
        }
    }
}
