/*
 * A CompleteListener that answers reload by asking the grid view it was built with to reload
 * itself.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridView;

//完成后重新加载网格视图的回调
public final class GridReloadCallback 
    implements CompleteListener
{
	private CListGridView gridView;
	
	public GridReloadCallback(CListGridView gridView)
	{
		this.gridView = gridView;
	}

    @Override
    public final void reload() 
    {
    	CListGridView.reload(this.gridView);
	}
    
}
