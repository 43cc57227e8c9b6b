/*
 * Click handler for a label title bound by LabelAdapter. It stores that ActionItem as the grid's
 * selected label and then reloads the grid through the adapter's gridView field.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListGridView;

//标签项的点击事件
final class LabelClickListener
    implements View.OnClickListener
{
    private ActionItem label;
    private LabelAdapter adapter;
    
    LabelClickListener(LabelAdapter adapter, ActionItem label)
    {
    	this.adapter = adapter;
    	this.label = label;
    }
    
    @Override
    public final void onClick(View v)
    {
    	//设置当前选中的标签
        CListGridView.setSelectedLabel(this.adapter.gridView,this.label);
        //重新加载
        CListGridView.reload(this.adapter.gridView);
    }
    
}
