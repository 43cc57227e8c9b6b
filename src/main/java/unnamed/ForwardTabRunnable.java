/*
 * Switches the detail page to the forward tab once the delay from ForwardTabClickListener has
 * passed. It colours the forward tab as selected and the comment tab as unselected. It then
 * attaches the forward adapter to the list, passes the forwards' more value to setUserInfo,
 * dismisses the progress dialog and records status 2.
 */
package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

final class ForwardTabRunnable implements Runnable
{
	private ForwardTabClickListener listener;
	
	ForwardTabRunnable(ForwardTabClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
    public final void run()
    {
		WeiboDetailPageView.getForwardList(this.listener.parent.view).setTextColor(listener.parent.view.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getCommentList(this.listener.parent.view).setTextColor(listener.parent.view.getResources().getColor(R.color.listsummarycolor));
        // The forward adapter is created only on first use and cached on the view, so rows
        // appended by CommentPageLoader in status 2 survive switching tabs.
        if (WeiboDetailPageView.getForwardLoader(this.listener.parent.view) == null)
        {
            // With no forwards, no adapter is set and the list keeps its previous content, while
            // status still becomes 2 below.
            if (listener.parent.detail.forwards != null && listener.parent.detail.forwards.items.size() > 0)
            {
                // The adapter keeps detail.forwards.items itself, so the see-more row added next
                // is also stored in the detail's list.
                WeiboDetailPageView.setForwardLoader(this.listener.parent.view, new CommentAdapter(this.listener.parent.view, listener.parent.activity, listener.parent.detail.forwards.items));
                if (listener.parent.detail.forwards.more != null)
                {
                    WeiboDetailPageView.getForwardLoader(this.listener.parent.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.listener.parent.view).getString(R.string.seemore)));
                    WeiboDetailPageView.setUserInfo(this.listener.parent.view, listener.parent.detail.forwards.more);
                }
                WeiboDetailPageView.getListView(this.listener.parent.view).setAdapter(WeiboDetailPageView.getForwardLoader(this.listener.parent.view));
            }
        }
        else
        {
        	WeiboDetailPageView.getListView(this.listener.parent.view).setAdapter(WeiboDetailPageView.getForwardLoader(this.listener.parent.view));
        	WeiboDetailPageView.setUserInfo(this.listener.parent.view, listener.parent.detail.forwards.more);
        }
        WeiboDetailPageView.getProgressDialog(this.listener.parent.view).dismiss();
        WeiboDetailPageView.setStatus(this.listener.parent.view, (byte)2);
    }
}
