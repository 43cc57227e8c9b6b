/*
 * Shows the page's progress dialog and starts the view's refresh task on a new thread. The dialog
 * stays up until other code dismisses it, as CommentPageLoader does at its end.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

final class LoadMoreClickListener implements View.OnClickListener
{
	private CommentAdapter adapter;
	
	LoadMoreClickListener(CommentAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
    public final void onClick(View v)
    {
		WeiboDetailPageView.getProgressDialog(this.adapter.view).show();
        (new Thread(WeiboDetailPageView.getRefreshTask(this.adapter.view))).start();
    }
}
