/*
 * Appends a newly fetched page of comments or forwards to the adapter of the tab that is showing.
 * It reads the page from the object returned by getDetailAdapter (page.items, page.more,
 * pageInfo.currentPage). Status 1 selects the comment adapter and status 2 the forward adapter,
 * and the next page number is passed back to the view. The progress dialog is dismissed at the end
 * on every path, including other status values and caught exceptions.
 */
package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

import java.util.ArrayList;

final class CommentPageLoader implements Runnable
{
	private WeiboDetailLoaderTask holder;
	
	CommentPageLoader(WeiboDetailLoaderTask holder)
	{
		this.holder = holder;
	}
	
	@Override
    public final void run()
    {
        switch (WeiboDetailPageView.getStatus(this.holder.view))
        {
            case 1:
                // An empty page leaves the list untouched. Only the dialog is dismissed.
                if (WeiboDetailPageView.getDetailAdapter(this.holder.view).page.items.size() > 0)
                {
            	    try
            	    {
            	        // drop the trailing see-more row before appending the next page
            		    WeiboDetailPageView.getCommentLoader(this.holder.view).items.remove(WeiboDetailPageView.getCommentLoader(this.holder.view).getCount() - 1);
            		    // Items are added one at a time in page order. If the adapter is empty,
            		    // the remove above throws, and the catch skips the append altogether.
            		    for (CommentItem comment : (ArrayList<CommentItem>) WeiboDetailPageView.getDetailAdapter(this.holder.view).page.items) WeiboDetailPageView.getCommentLoader(this.holder.view).items.add(comment);
            		        // A see-more row is added back only while the page reports more. After
            		        // the last page the list ends without one, so no further loads can be
            		        // started from the list.
            		        if (WeiboDetailPageView.getDetailAdapter(this.holder.view).page.more != null)
            		        {
            		            WeiboDetailPageView.getCommentLoader(this.holder.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.holder.view).getString(R.string.seemore)));
            		            // For example, currentPage 2 stores 3 as the page number for the
            		            // next request.
            		            WeiboDetailPageView.setPageNumber(this.holder.view, WeiboDetailPageView.getDetailAdapter(this.holder.view).pageInfo.currentPage + 1);
            	     	    }
            		        // Without this call the ListView would keep drawing the old row count.
            		        WeiboDetailPageView.getCommentLoader(this.holder.view).notifyDataSetChanged();
            	    }
            	    catch (Exception ex) { ex.printStackTrace(); }
                }
            	break;
            case 2:
            	if (WeiboDetailPageView.getDetailAdapter(this.holder.view).page.items.size() > 0)
            	{
            	   try
            	   {
            		    // Same steps as the comment case, applied to the forward adapter.
            		    WeiboDetailPageView.getForwardLoader(this.holder.view).items.remove(WeiboDetailPageView.getForwardLoader(this.holder.view).getCount() - 1);
            		    for (CommentItem forward : (ArrayList<CommentItem>) WeiboDetailPageView.getDetailAdapter(this.holder.view).page.items) WeiboDetailPageView.getForwardLoader(this.holder.view).items.add(forward);
            		        if (WeiboDetailPageView.getDetailAdapter(this.holder.view).page.more != null)
            		        {
            		            WeiboDetailPageView.getForwardLoader(this.holder.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.holder.view).getString(R.string.seemore)));
            		            // Here currentPage + 1 goes through setPageSize.
            		            WeiboDetailPageView.setPageSize(this.holder.view, WeiboDetailPageView.getDetailAdapter(this.holder.view).pageInfo.currentPage + 1);
            		        }
            		    WeiboDetailPageView.getForwardLoader(this.holder.view).notifyDataSetChanged();
            	   }
            	   catch (Exception ex) { ex.printStackTrace(); }
            	}
            	break;
        }
        // This sits outside both the try blocks and the switch, so the dialog shown by
        // LoadMoreClickListener is dismissed even after an exception.
        WeiboDetailPageView.getProgressDialog(this.holder.view).dismiss();
    }
}
