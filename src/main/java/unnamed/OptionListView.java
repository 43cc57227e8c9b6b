/*
 * Builds the option menu screen. It inflates the option layout, stores its ListView on the
 * activity with a 1-pixel divider, then calls OptionListActivity.buildOptions. The ListView has to
 * be stored first, since OptionListAdapter.getView reaches it through activity.listView.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brilevio.amazon.client2231547.OptionListActivity;
import com.brilevio.amazon.client2231547.R;

/***********************************************
* 选项列表视图，菜单
* *********************************************/
public final class OptionListView extends RelativeLayout
{

    public OptionListView(OptionListActivity activity, Context context)
    {

        super(context);
        //载入布局
        this.inflate(context, R.layout.option, this);//载入布局，初始化一个LayoutInflater对象，inflate(布局文件ID, ViewGroup根视图)
        //查找控件视图，获取ListView列表控件
        activity.listView = (ListView)this.findViewById(R.id.optionlist);
        //设置列表
        activity.listView.setDividerHeight(1);
        OptionListActivity.buildOptions(activity);

    }
}
