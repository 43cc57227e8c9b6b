/*
 * Opens a list item from the grid. On click it resets the page index to 1 and puts the item's id
 * into the grid's current action as zid. It sets clear-data so the results replace the old items,
 * then shows the progress dialog and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListGridView;

final class ListImageClickListener 
	implements View.OnClickListener
{
   private ListItem item;
   private ListImageAdapter adapter;
   
   ListImageClickListener(ListImageAdapter adapter, ListItem item)
   {
	   this.adapter = adapter;
	   this.item = item;
   }
   
   //列表图标：点击标签进入新闻列表
   @Override
   public final void onClick(View v)
   {
	   CListGridView.setPageIndex(this.adapter.gridView, 1);
	   //提供与自定义标签关联的动作
	   CListGridView.getAction(this.adapter.gridView).zid = this.item.id;
	   
	   //标志正在覆盖页数据
	   CListGridView.setClearData(this.adapter.gridView, true);
       //显示等待加载对话框
       CListGridView.getProgressDialog(this.adapter.gridView).show();
       //启动异步加载新闻的任务
       Thread loadThread = new Thread(CListGridView.getLoadTask(this.adapter.gridView));
       loadThread.start();		  
   }
}
