/*
 * Posted to the grid's handler when a load returns an unsuccessful result. It shows that result
 * through the grid's showActionResult, with the grid's activity as the context.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridView;

final class PostLoadRunnable 
    implements Runnable
{
    private String text;  //提示文本
    private ActionResult result;
    private GridPageLoadTask owner;
    
    PostLoadRunnable(GridPageLoadTask owner, ActionResult result, String text)
    {
    	this.owner = owner;
    	this.result = result;
    	this.text = text;
    }
    
    //加载结果提示的Runnable实现对象
    @Override
    public final void run()
    {
    	//显示出错信息
        owner.gridView.showActionResult(CListGridView.getActivity(owner.gridView),result);
    }
}
