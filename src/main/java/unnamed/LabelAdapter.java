/*
 * Binds a list of ActionItem labels to rows of the grid view's label list. Each row shows the
 * label title, coloured by whether its position equals the grid's selected label index, with an
 * arrow picked from actionType. A click on the title goes to LabelClickListener, which sets the
 * selected label and reloads the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListGridView;

import java.util.ArrayList;

//显示自定义标签列表的网格适配器类
public final class LabelAdapter
    extends BaseAdapter
{
    final CListGridView gridView; //网格列表控件
    private LayoutInflater inflater;
    private ArrayList labels;  //自定义标签的ActionItem列表
    
    public LabelAdapter(CListGridView gridView, ArrayList labels)
    {
        super();
        this.gridView = gridView;
        this.labels = labels;
        
        this.inflater = (LayoutInflater)CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);    	
	}
    
    //获取自定义标签列表的条目数量
    @Override
    public final int getCount()
	{
		return this.labels.size();
	}

    //获取自定义标签的项
	@Override
	public final Object getItem(int position)
	{
		return this.labels.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	//参见AbsListView父类：初始化或重用当前行视图（返回的视图）
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView; //要更新的行视图
	    LabelViewHolder holder; //当前项的视图暂存对象
		TextView labelView; //自定义标签视图
		ImageView arrowView; //上移/下移的箭头图标		
		ActionItem label = (ActionItem)this.labels.get(position);
				
		//如果项视图不需要更新则直接返回
		if (label == null)
		{
		    // A null label returns convertView unchanged, and that may be null when no recycled
		    // row was offered.
		    return convertView;
		}
		
		//如果当前尚无视图或尚未设置视图暂存，则为新视图加载标签项布局
		if ((convertView == null) || (convertView.getTag() == null))
		{
		    // A recycled view with no tag is not reused. A new row is inflated and tagged with its
		    // holder, so later reuse of that row skips findViewById.
		    holder = new LabelViewHolder(this);
	    	rowView = this.inflater.inflate(R.layout.labelitem, null);
	    
			labelView = (TextView)rowView.findViewById(R.id.text);
	    	arrowView = (ImageView)rowView.findViewById(R.id.arrow);
		    
		    holder.label = labelView;
		    holder.arrow = arrowView;
		    rowView.setTag(holder);
		}
	    else
	    {//如果视图已经创建，则重用其视图暂存
		    rowView = convertView;
		    holder = (LabelViewHolder)convertView.getTag();
		}
		
	    //设置选中标签的颜色不同
	    if (CListGridView.getSelectedLabelIndex(this.gridView) == position)
	    {
	        // Both branches set a colour on every bind, so a recycled row never keeps the previous
	        // row's selection colour.
	        holder.label.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor3));
	    }
	    else
	    {
	        holder.label.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor2));
	    }
	    
	    //根据上移/下移类型设置标签图标
	    if (label.actionType == 10)
	    {//上移
	    	// actionType 10 shows the up arrow and 11 the down arrow. Any other value clears the
	    	// image, so a recycled row keeps no stale arrow.
	    	holder.arrow.setImageResource(R.drawable.arrow_label_up);
	    }
	    else if (label.actionType == 11)
	    {//下移
	    	holder.arrow.setImageResource(R.drawable.arrow_label_down);	    	
	    }
	    else
	    {
	    	holder.arrow.setImageDrawable(null);
	    }
	    	    
		holder.label.setText(label.title);
		// A new listener is attached on each bind, so a click acts on the label now bound to this
		// row and not on an earlier one.
		holder.label.setOnClickListener(new LabelClickListener(this, label));
		
		return rowView;
	}
}
