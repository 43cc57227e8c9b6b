/*
 * Merges the grid's latest load result into its item lists and rebinds the grid. When clear-data
 * is set, the old news and list items are dropped first. Paging is then updated or set up, and the
 * result's news items, or else its list items, are appended. Page 1 installs a new adapter, and
 * later pages refresh the existing one. It ends by clearing the loading flag, showing the list
 * header and dismissing the progress dialog.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridView;

import java.util.Iterator;

//设置新闻结果数据源供重新显示的Runnable类
public final class RefreshDataRunnable
    implements Runnable
{
	private CListGridView gridView;
	
	public RefreshDataRunnable(CListGridView gridView)
	{
		this.gridView = gridView;
	}
	
    @Override
    public final void run()
    {
    	//需要清空时删除所有以前的内容
		if (CListGridView.isClearData(this.gridView))
		{
			CListGridView.getNewsItems(this.gridView).clear();
			CListGridView.getListItems(this.gridView).clear();
		}
		
		//计算页数信息
		if ((CListGridView.getNewsItems(this.gridView).size() > 0) || (CListGridView.getListItems(this.gridView).size() > 0))
		{
		    // Items left after the optional clear mean paging already exists and only needs
		    // updating. Empty lists mean a fresh start, so paging is set up from scratch.
		    CListGridView.updatePaging(this.gridView, CListGridView.getResult(this.gridView).pageInfo);
		}
		else
		{
		    this.gridView.initPaging(CListGridView.getResult(this.gridView).pageInfo);
		}
	    		
		if (CListGridView.getResult(this.gridView).newsItems.size() > 0)
		{
			NewsItem item; //当前新闻项
			//处理新闻项数据源
			for (Iterator iter = CListGridView.getResult(this.gridView).newsItems.iterator(); iter.hasNext();)
			{
				item = (NewsItem)iter.next();
				CListGridView.getNewsItems(this.gridView).add(item);	
			}	

			// On page 2 or later the current adapter is kept and pointed at the grown list. If the
			// grid holds the other adapter type, the cast fails and the exception is swallowed.
			if (CListGridView.getPageIndex(this.gridView) > 1)
			{//不是首次装入时直接设置数据源
				try{
					NewsImageAdapter newAdapter = (NewsImageAdapter)CListGridView.getGridView(this.gridView).getAdapter();
					newAdapter.items = CListGridView.getNewsItems(this.gridView);
					newAdapter.notifyDataSetChanged();
				} catch (Exception ex) {	
					//异常可以忽略
				}
			}
			else
			{//首次装入数据时需要装入适配器并设置数据源
				CListGridView.getGridView(this.gridView).setAdapter(new NewsImageAdapter(this.gridView, 
						CListGridView.getActivity(this.gridView)));
			}
		}
		else if (CListGridView.getResult(this.gridView).listItems.size() > 0)
		{
			ListItem item; //当前新闻项
			//处理列表新闻项数据源
			for (Iterator<ListItem> iter = CListGridView.getResult(this.gridView).listItems.iterator(); iter.hasNext();)
			{
				item = iter.next();
				CListGridView.getListItems(this.gridView).add(item);	
			}	
			
			if (CListGridView.getPageIndex(this.gridView) > 1)
			{//不是首次装入时直接设置数据源
				try{
					ListImageAdapter newAdapter = (ListImageAdapter)CListGridView.getGridView(this.gridView).getAdapter();
					newAdapter.items = CListGridView.getListItems(this.gridView);
					newAdapter.notifyDataSetChanged();
				} catch (Exception ex) {	
					//异常可以忽略
				}
			}
			else
			{//首次装入数据时需要装入适配器并设置数据源
				CListGridView.getGridView(this.gridView).setAdapter(new ListImageAdapter(this.gridView, 
						CListGridView.getActivity(this.gridView)));
			}
		}

		CListGridView.setLoading(this.gridView, false); //重置装入标志
		CListGridView.getActivity(this.gridView).showListHeader(CListGridView.getResult(this.gridView));
        CListGridView.getProgressDialog(this.gridView).dismiss();      
    }
}
