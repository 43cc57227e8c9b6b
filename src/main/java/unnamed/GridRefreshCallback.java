/*
 * An ActionCallback that, on onResume, hands the grid's current load result to its activity so the
 * list header is shown again.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridView;

//重新加载后的回调
public final class GridRefreshCallback 
	implements ActionCallback
{
	private CListGridView gridView;
    
	//按照指定网格视图构造
	public GridRefreshCallback(CListGridView gridView)
	{
		this.gridView = gridView;
	}
	
	//异步任务完成后：将当前结果交给Activity处理
    @Override
    public final void onResume()
    {
        CListGridView.getActivity(this.gridView).showListHeader(CListGridView.getResult(this.gridView));
    }
    
}
