/*
 * Loads the next page when the grid is scrolled to its end. The load runs only when the content is
 * longer than the screen, the last item is visible, and the first visible position has changed
 * since the last trigger. Even then, it starts only if more pages remain and no load is running,
 * and it appends rather than clears.
 */
package unnamed;

import android.widget.AbsListView;

import com.brilevio.amazon.client2231547.view.CListGridView;

//网格视图的滚动切换异步加载
public final class ScrollLoader 
	implements AbsListView.OnScrollListener
{
	private CListGridView gridView;
	
	public ScrollLoader(CListGridView gridView)
	{
		this.gridView = gridView;
	}
	
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    	// Example: with 20 items, a first visible position of 14 and 6 visible gives 14 + 6 == 20,
    	// so the end is reached. With 20 of 20 items visible, it returns at once.
    	if ((visibleItemCount >= totalItemCount) || (firstVisibleItem + visibleItemCount != totalItemCount)
    		    || (firstVisibleItem == CListGridView.getLastFirstVisible(this.gridView)))
		{
			return;
		}
    	
		//如果滚动到底部，则启动异步加载下一页数据的任务
		CListGridView.setLastFirstVisible(this.gridView, firstVisibleItem);

		if ((CListGridView.getPageIndex(this.gridView) < CListGridView.getPageCount(this.gridView)) &&
			      (CListGridView.isLoading(this.gridView) == false)){//启动异步加载下一页数据的任务
			//标志追加页数据
			CListGridView.setClearData(this.gridView, false);
			//加载下一页数据
			CListGridView.nextPage(this.gridView);
			//显示等待加载对话框
			CListGridView.getProgressDialog(this.gridView).show();
			
			Thread loadThread = new Thread(CListGridView.getLoadTask(this.gridView));
			loadThread.start();
		}
	}
    
    @Override
    public final void onScrollStateChanged(AbsListView view,int scrollState) 
	{
    	//空操作
	}
}
