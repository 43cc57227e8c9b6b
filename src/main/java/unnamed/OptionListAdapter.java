/*
 * Adapts a list of OptionItem rows to the option menu ListView. getView inflates or reuses an
 * option_item row through OptionViewHolder and sets the item's text. It picks the icon by name
 * from the row position, so position 2 gives "icon_menu2". It attaches a click listener chosen by
 * the item's type, plus a touch listener for the pressed look. The activity is shared with every
 * listener created here, which use it to start screens or post to its handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.OptionListActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;

/********************************************
* 选项适配器，菜单适配器，图标和数据串联
* ******************************************/
public final class OptionListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * getView and getItemId cast each element to OptionItem, so the list must hold only those;
     * getView alone tolerates a null element.
     */
    ArrayList items=new ArrayList();//列表数组,视图项目
    final OptionListActivity activity;

    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList item)
    {
        super();
        this.activity = activity;
        this.items = item;
        //  填充上下文中将xml布局文件映射到视图对象
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return this.items.size();//返回列表数据数目
    }

    @Override
    public Object getItem(int i)
    {
        return this.items.get(i);//返回对应位置对象
    }

    @Override
    public long getItemId(int i) {
        // The id is the type code, not the position, so two rows of the same type share an id.
        return ((OptionItem)this.items.get(i)).type;
    }

    /**********************************
    * 返回某个项的视图
    * ********************************/
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final OptionItem item = (OptionItem)this.items.get(position);
        // A null element returns convertView as it came, which is null when nothing is being
        // recycled.
        if (item == null)
        {
            return convertView;
        }

        View view = convertView;
        OptionViewHolder holder;
        // Also inflates when a recycled view carries no tag, since only views made here hold an
        // OptionViewHolder.
        if (convertView == null || convertView.getTag() == null)//转换视图为空
        {
            //初始化变量
            holder = new OptionViewHolder(this);
            view = inflater.inflate(R.layout.option_item, null);//获取每项的视图布局ID
            //查找控件视图
            holder.nameView = (TextView)view.findViewById(R.id.text);//文本标题
            holder.iconView = (ImageView)view.findViewById(R.id.image);//用于显示一个ImageView
            //将ViewHolder存储在View中（view的成员变量）
            view.setTag(holder);
        }
        else{
            //convertView.getTag()非空
            holder = (OptionViewHolder)view.getTag();
        }

        //显示标题，图标
        holder.nameView.setText(item.text);//每个文本名字
        //切换图标
        holder.iconView.setImageResource(DensityUtil.getDrawableId(this.activity,"icon_menu"+position));//设置项目图片
        //事件绑定
        switch(item.type)
        {
            // Types 1 to 6 map to scan, settings, update check, share, about and
            // OptionClickListener; any other type sets no click listener here.
            case 1:view.setOnClickListener(new OpenCaptureClickListener(this));break;//扫描二维码1
            case 2:view.setOnClickListener(new OpenSettingsClickListener(this));break;//软件设置2
            case 3:view.setOnClickListener(new UpdateClickListener(this));break;//升级检查3
            case 4:view.setOnClickListener(new ShareAppListener(this));break;
            case 5:view.setOnClickListener(new AboutDialogListener(this));break;
            case 6:view.setOnClickListener(new OptionClickListener(this));break;
        }
        //设置touch事件，当用户触碰屏幕时候做出的效果
        view.setOnTouchListener(new RoundBackgroundTouchListener(this,position));//在触碰时候触碰效果

        // Sets the whole list's background, not the row's, with the same drawable on every row
        // build.
        activity.listView.setBackgroundResource(R.drawable.roundliview_bg);//每行背景
        return view;
    }
}
