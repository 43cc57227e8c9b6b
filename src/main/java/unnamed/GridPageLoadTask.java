package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridView;

//异步加载列表数据的任务
public final class GridPageLoadTask
    implements Runnable
{
	/**
	 * PostLoadRunnable and GridErrorDialogRunnable read this through their owner.
	 */
	final CListGridView gridView;
	
	public GridPageLoadTask(CListGridView gridView)
	{
		this.gridView = gridView;
	}
	
    @Override
    public final void run()
    {
    	//设置对象内部的加载标志
    	CListGridView.setLoading(this.gridView, true);

		try{
			// The fetch runs on this worker thread with the grid's current action, page index and
			// cache bypass flag.
			CListGridView.setResult(this.gridView, AppUtils.fetchList(CListGridView.getActivity(this.gridView), 
					CListGridView.getAction(this.gridView), "", CListGridView.getPageIndex(this.gridView), 0,
					CListGridView.getNeedsReload(this.gridView)));
			//重置重新加载标志
			CListGridView.setNeedsReload(this.gridView, false);
			//失败时显示结果信息，成功时刷新数据
	        if (!CListGridView.getResult(this.gridView).result.success)
	        {
			    // A failed result is shown on the handler's thread, not this one.
			    CListGridView.getHandler(this.gridView).post(new PostLoadRunnable(this, CListGridView.getResult(this.gridView).result, CListGridView.getResult(this.gridView).result.message));
	        }
		    else
		    {
			    CListGridView.onDataLoaded(this.gridView);
		    }
		} catch (final Exception ex) {
			//关闭上下文的等待对话框
	        CListGridView.getProgressDialog(this.gridView).dismiss();
	        // Loading is cleared here so a retry or a scroll can start another load.
	        CListGridView.setLoading(this.gridView, false);	    	
	    	//发送消息来显示异常对话框
	        CListGridView.getHandler(this.gridView).post(new GridErrorDialogRunnable(this, ex));			
		}
    }
}
