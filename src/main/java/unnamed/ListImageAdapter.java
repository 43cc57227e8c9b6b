package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.component.MyGridImageView;
import com.brilevio.amazon.client2231547.view.CListGridView;

import java.util.ArrayList;

//网格照片列表适配器：ListAdapter的网格实现类
public final class ListImageAdapter
    extends BaseAdapter
{		
	/**
	 * RefreshDataRunnable replaces this on later pages and then calls notifyDataSetChanged.
	 */
	ArrayList items;   //列表数据源	
	/**
	 * ListImageClickListener reads this through the adapter.
	 */
	final CListGridView gridView;
	private BaseActivity activity;  //当前的BaseActivity对象引用
    
    //按视图布局加载
	ListImageAdapter(CListGridView gridView, BaseActivity activity)
    {
        super();       
		
		this.gridView = gridView;
		this.items = CListGridView.getListItems(this.gridView);
		this.activity = activity;	
	}
    
	//返回列表项的数量
	@Override
	public final int getCount()
	{
		return items.size();
	}

	//返回指定下标的列表项
	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	//返回指定下标作为列表项Id
	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	//提供指定索引的视图对象并填充
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		//要返回的当前项视图
		MyGridImageView gridImage;
		// A null item gets an empty view, which is not reused as a cell below.
		ListItem item = (ListItem)items.get(position);
		if (item == null)
		{
			return new View(activity);
		}
		//如果尚未加载，则加载视图布局
		if (!(convertView instanceof MyGridImageView))
		{		
			gridImage = new MyGridImageView(activity, true);
			// Cells are square at the grid's cell size. View bounds are not adjusted, so every
			// cell keeps that size.
			gridImage.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
			gridImage.setAdjustViewBounds(false);
	        // CENTER draws the image unscaled in the middle of the cell.
	        gridImage.setScaleType(ImageView.ScaleType.CENTER);

		}
		else
		{
			gridImage = (MyGridImageView)convertView;
		}
		

		// The image is reloaded on every bind because a recycled cell still shows another item's
		// picture. Only the cell size is passed to buildImageUrl, not a width and height pair.
		//加载当前网格项：缩放图片到指定的列表图标的最大长度
	    activity.sessionHelper.loadImage(activity, 
	    		AppUtils.buildImageUrl(activity, item.imageUrl, CListGridView.getCellSize(this.gridView))
	    		, gridImage, activity.iconBitmap, 0, 0, null, 0);				
		
		gridImage.setClickable(true);
		// A new listener on each bind ties the click to the item now shown.
		gridImage.setOnClickListener(new ListImageClickListener(this, item));
		
		return gridImage;
	}
}
