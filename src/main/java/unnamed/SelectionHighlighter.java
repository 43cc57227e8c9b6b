/*
 * Highlights the selected grid cell with the pressed colour and restores the cell selected before
 * it. Only one view is tracked at a time. When nothing is selected, that view gets back its stored
 * colour but stays tracked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListGridView;

//网格项的选择高亮器类
public final class SelectionHighlighter 
    implements AdapterView.OnItemSelectedListener
{
	private CListGridView gridView;
	private int selectedColor;  //上一个选中的视图背景色
	private View selectedView;  //上一个选中的视图
	
    public SelectionHighlighter(CListGridView gridView)
    {
    	this.gridView = gridView;
    	this.selectedColor = 0;
    	this.selectedView = null;
	}
    
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) 
    {
		try {
			//修改上一个视图元素的背景色
			if (selectedView != null) {
				selectedView.setBackgroundColor(selectedColor);
			}

			//改变当前选中视图的背景色
			selectedColor = gridView.getResources().getColor(R.color.listcolor1);
			selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor_press));

		} catch (Exception ex) {
			//此种异常可以忽略
		}
	}
	
    @Override
    public final void onNothingSelected(AdapterView parent) 
	{	
		if (selectedView != null){
			selectedView.setBackgroundColor(selectedColor); 
		}
	}
}
