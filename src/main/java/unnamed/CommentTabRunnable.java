/*
 * Switches the detail page to the comment tab once the delay from CommentTabClickListener has
 * passed. It colours the comment tab as selected and the forward tab as unselected. It then
 * attaches the comment adapter to the list, passes the comments' more value to setUserInfo,
 * dismisses the progress dialog and records status 1.
 */
package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

final class CommentTabRunnable implements Runnable
{
	private CommentTabClickListener listener;
	
	CommentTabRunnable(CommentTabClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
    public final void run()
    {
		WeiboDetailPageView.getCommentList(this.listener.parent.view).setTextColor(listener.parent.view.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getForwardList(this.listener.parent.view).setTextColor(listener.parent.view.getResources().getColor(R.color.listsummarycolor));
        // The adapter is built once and cached on the view, so the rows and any pages appended by
        // CommentPageLoader are kept across tab switches.
        if (WeiboDetailPageView.getCommentLoader(this.listener.parent.view) == null)
        {
            // When there are no comments, no adapter is set and the list keeps what it showed
            // before, yet status still becomes 1 below.
            if (listener.parent.detail.comments != null && listener.parent.detail.comments.items.size() > 0)
            {
                // The adapter wraps detail.comments.items itself, so the see-more row added next
                // also lands in the detail's own list.
                WeiboDetailPageView.setCommentLoader(this.listener.parent.view, new CommentAdapter(this.listener.parent.view, listener.parent.activity, listener.parent.detail.comments.items));
                if (listener.parent.detail.comments.more != null)
                {
                    WeiboDetailPageView.getCommentLoader(this.listener.parent.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.listener.parent.view).getString(R.string.seemore)));
                    WeiboDetailPageView.setUserInfo(this.listener.parent.view, listener.parent.detail.comments.more);
                }
                WeiboDetailPageView.getListView(this.listener.parent.view).setAdapter(WeiboDetailPageView.getCommentLoader(this.listener.parent.view));
            }
        }
        else
        {
        	WeiboDetailPageView.getListView(this.listener.parent.view).setAdapter(WeiboDetailPageView.getCommentLoader(this.listener.parent.view));
        	WeiboDetailPageView.setUserInfo(this.listener.parent.view, listener.parent.detail.comments.more);
        }
        WeiboDetailPageView.getProgressDialog(this.listener.parent.view).dismiss();
        WeiboDetailPageView.setStatus(this.listener.parent.view, (byte)1);
    }
}
