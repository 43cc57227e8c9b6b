/*
 * Handles the retry button of the load error dialog. It shows the grid's progress dialog again and
 * starts the grid's load task on a new thread, so the fetch runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGridView;

//加载列表项错误对话框的通用重试响应事件
final class GridErrorRetryListener 
	implements DialogInterface.OnClickListener
{
    private GridErrorDialogRunnable owner;
	
    GridErrorRetryListener(GridErrorDialogRunnable owner)
    {
    	this.owner = owner;	
    }
    
    //重试则重新加载列表项
    @Override
    public final void onClick(DialogInterface dialog,int which) 
    {
    	//显示等待加载对话框
    	CListGridView.getProgressDialog(owner.owner.gridView).show();
        //启动异步加载新闻的任务
        Thread loadThread = new Thread(CListGridView.getLoadTask(owner.owner.gridView));
        loadThread.start();
	}
}
