/*
 * Builds the account-management screen. It inflates the option layout, stores its ListView on the
 * activity, fills it with four labels from string resources and attaches
 * ManageAccountItemClickListener, then sets the header. Because the listener maps row positions to
 * activities, reordering the label array here changes which screen each row opens.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brilevio.amazon.client2231547.ManageAccountActivity;
import com.brilevio.amazon.client2231547.R;

/* *****************************************
* ManageAccountView,账号管理
* *************************************** */
public final class ManageAccountView extends RelativeLayout
{

    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        //载入布局
        this.inflate(context, R.layout.option, this);
        //查找视图
        activity.listView = (ListView)this.findViewById(R.id.optionlist);//定义一个列表，ListView
        //定义列表数组选项，项目资源文件、名
        activity.listView.setDividerHeight(1);
        // Row order is the contract with the listener: position 0 is change username, 1 password,
        // 2 change account and 3 user info.
        activity.listView.setAdapter(new ArrayAdapter<String>(activity,android.R.layout.simple_list_item_1,new String[]{activity.getString(R.string.changeusername),activity.getString(R.string.password),activity.getString(R.string.changeaccount),activity.getString(R.string.userinfo)}));
        //绑定事件
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this,activity));

        //标题
        String headstring = this.getResources().getString(R.string.accountmanagement);
        activity.showHeader(headstring,null);
    }
}
