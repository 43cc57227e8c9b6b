/*
 * Fills the grid with square image cells, one per NewsItem, sized by the grid's cell size. Each
 * bind loads the item's image, resized to the cell, through the activity's session helper and
 * attaches a GridPhotoClickListener for that item. RefreshDataRunnable either installs a new
 * instance or swaps in its items list and notifies it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.component.MyGridImageView;
import com.brilevio.amazon.client2231547.view.CListGridView;

import java.util.ArrayList;

//网格照片列表适配器：ListAdapter的网格实现类
public final class NewsImageAdapter
    extends BaseAdapter
{		
	ArrayList items;   //列表数据源	
	private CListGridView gridView;
	BaseActivity activity;  //当前的BaseActivity对象引用
	
    //按视图布局加载
	NewsImageAdapter(CListGridView gridView, BaseActivity activity)
    {
        super();    
		
		this.gridView = gridView;
		this.items = CListGridView.getNewsItems(this.gridView);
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
		MyGridImageView gridImage; //要返回的当前项视图
		
		//如果尚未加载，则加载视图布局
		if (convertView == null)
		{		
		    NewsItem item = (NewsItem)items.get(position);
		    if (item == null)
		    {
		    	// Only a bind without a recycled view checks for a null item, and in that case it
		    	// returns null instead of a view.
		    	return null;
		    }
			
			gridImage = new MyGridImageView(activity, true);
			// Width and height both come from getCellSize, so every cell is square.
			gridImage.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
			gridImage.setAdjustViewBounds(false);
		}
		else
		{
			gridImage = (MyGridImageView)convertView;
		}
		
		// The image is loaded on every bind, because a recycled cell still holds the previous
		// item's picture.
		NewsItem news = (NewsItem)items.get(position);
		//加载当前网格项：缩放图片到控件的大小
	    activity.sessionHelper.loadImage(activity, 
	    		AppUtils.buildResizedImageUrl(activity, news.imgUrl, CListGridView.getCellSize(this.gridView), 
	    				CListGridView.getCellSize(this.gridView)), gridImage, activity.iconBitmap, 0, 0, null, 0);					
		
		gridImage.setClickable(true);
		gridImage.setOnClickListener(new GridPhotoClickListener(this, news));
		
		return gridImage;
	}
}
