/*
 * Binds ListItem objects from a CListView to rows inflated from the listitem layout. A LinkItem
 * becomes a refresh row with a clickable title, and it is filled only while the list is not
 * loading. Any other item gets an optional icon, a title, a hidden summary and an action button
 * whose text and handler depend on how many actions the item has. Every bound row also gets a
 * touch listener that tints it while pressed.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListView;

import java.util.ArrayList;

//新闻项列表适配器：ListAdapter的通用实现类，不限于新闻
public final class ListItemAdapter 
    extends BaseAdapter
{	
    final CListView listView;
	ArrayList items;   //列表数据源
	BaseActivity activity;  
	private int itemLayoutId; //当前的视图布局资源Id
	private LayoutInflater inflater;
    
    //按视图布局加载
	ListItemAdapter(CListView listView, BaseActivity activity)
    {
		this.listView = listView;
		this.items = CListView.getListItems(listView);
		this.itemLayoutId = R.layout.listitem;
		this.activity = activity;
		
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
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
		View myView; //要返回的当前项视图
		
		//如果尚未加载，则加载视图布局
		if (convertView == null)
		{		
		    // Passing parent with attachToRoot false gives the row the parent's layout params
		    // without adding it to the parent.
		    myView = inflater.inflate(this.itemLayoutId, parent, false);			
		}
		else
		{
		    myView = convertView;
		}
		
		TextView link = null; //刷新行的标题视图
		ListItem item = (ListItem)items.get(position); //当前列表项
		if (item == null)
		{
			// A null item returns the row as is, so a recycled row keeps whatever content it
			// showed before.
			return myView;
		}
		
		myView.setOnTouchListener(new TouchHighlightListener(this));	
		// The background is reset on every bind, so a recycled row starts from the normal colour.
		myView.setBackgroundColor(myView.getResources().getColor(R.color.listcolor1));
		
		if (item instanceof LinkItem)
		{
			//刷新行显示控制
		    if (!CListView.isLoading(this.listView))
		    {
    			// This block runs only when the list is not loading. Otherwise a LinkItem row is
    			// left as it was, which for a recycled view means its previous content.
    			link = (TextView)myView.findViewById(R.id.title);		
    			link.setVisibility(View.VISIBLE);
    			link.setText(Html.fromHtml(item.title));
    			link.setMinLines(2);
    
    			// Hiding the summary and action items turns the row into a bare link, and a click
    			// on it goes to RefreshClickListener.
    			myView.findViewById(R.id.summary).setVisibility(View.GONE);
    			myView.findViewById(R.id.actionitems).setVisibility(View.GONE);
    			myView.setOnClickListener(new RefreshClickListener(this));
		    }
		}
		else
		{
            myView.setClickable(true);
            myView.setOnClickListener(new ItemRetryClickListener(this, item));	
            myView.findViewById(R.id.loading).setVisibility(View.GONE);
            
			ImageView icon = (ImageView)myView.findViewById(R.id.listicon);
			if (! item.iconUrl.equals(""))
			{
                // Each branch sets the icon's visibility explicitly, so a recycled row never keeps
                // the previous item's icon state.
                icon.setVisibility(View.VISIBLE);
                icon.setMinimumWidth(60);
                icon.setMinimumHeight(60);   
                this.activity.sessionHelper.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, item.iconUrl, 0, 0),
                        icon, this.activity.iconBitmap, 0, 0, null, 0);  			
			}
			else
			{
		        icon.setVisibility(View.GONE);
			}    
			
			TextView title = (TextView)myView.findViewById(R.id.title);
			if (! item.title.equals(""))
			{
			    title.setVisibility(View.VISIBLE);
        		title.setText(Html.fromHtml(item.title));
        		title.setMinLines(2);
			}
			else
			{
			    title.setVisibility(View.GONE);
			}
			
			myView.findViewById(R.id.summary).setVisibility(View.GONE);
			
			Button action = (Button)myView.findViewById(R.id.actionbtn);
			//如果有多个操作则启用一个动作
			if (item.actions.size() > 1)
			{
			    // The button depends on the action count. More than one action shows '>>' with
			    // ItemActionClickListener, exactly one shows that action's title with
			    // ItemRemoveClickListener, and none hides the button. Example: two actions give
			    // '>>'.
			    action.setVisibility(View.VISIBLE);
			    action.setText(">>");
			    action.setOnClickListener(new ItemActionClickListener(this, item));
			}
			else if (item.actions.size() == 1)
			{
			    //否则直接为指定按钮设置操作
			    action.setVisibility(View.VISIBLE);
			    action.setText(((ActionItem)item.actions.get(0)).title);
			    action.setOnClickListener(new ItemRemoveClickListener(this, item));
			}
			else
			{
			    action.setVisibility(View.GONE);
			}
		}

		return myView;
	}
}
