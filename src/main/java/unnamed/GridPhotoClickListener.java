/*
 * Click listener for a NewsImageAdapter grid photo. It runs the item's preferred action in the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

final class GridPhotoClickListener 
	implements View.OnClickListener
{
    private NewsItem item;
    private NewsImageAdapter adapter;
    
    GridPhotoClickListener(NewsImageAdapter adapter, NewsItem item)
    {
    	this.adapter = adapter;
    	this.item = item;
    }
    
    @Override
    public final void onClick(View v) 
    {	
    	// With no actions, a click does nothing.
    	if (this.item.actionItems == null || this.item.actionItems.size() <= 0)
    	{
    		return;
    	}
    	
        //默认取第一个动作项
    	ActionItem action = (ActionItem)this.item.actionItems.get(0);
		//查找优先的动作项
		for (int i = 0; i < this.item.actionItems.size(); i++)
		{
		      // Only the first flagged action counts. For example, flags false, true, true pick
		      // the second action.
		      if (((ActionItem)this.item.actionItems.get(i)).isDefault)
		      {
		    	  action = (ActionItem)this.item.actionItems.get(i);
		    	  break;
		      }
		}
   
		//启动相关动作的处理过程
        if (action != null)
        {
			// Null is passed here, where FeedItemClickListener passes an InnerItem for items with
			// several actions.
			ActionDispatcher.handleContextAction(this.adapter.activity, action, null);
        }       
    }
}
