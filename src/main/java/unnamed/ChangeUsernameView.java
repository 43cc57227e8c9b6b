/*
 * Builds the change-username screen. It inflates the cname layout into itself, finds the password
 * and new-name fields and the confirm button, and wires the button to a
 * ChangeUsernameClickListener holding both fields. The activity is kept so the listener and its
 * task can reach its handler, preferences and finish(). The header title is set last.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.ChangeUsernameActivity;
import com.brilevio.amazon.client2231547.R;

/* *****************************************
* ChangeUsernameView,改变用户名视图，显示2个编辑框和确定按钮
* *************************************** */

public final class ChangeUsernameView extends RelativeLayout
{


    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        //载入布局
        this.inflate(context, R.layout.cname, this);
        //查找视图
        EditText cpwd = (EditText)this.findViewById(R.id.cpwd);
        EditText newname = (EditText)this.findViewById(R.id.newname);
        //确定按钮
        TextView mnameconfirm = (TextView)this.findViewById(R.id.mnameconfirm);
        //绑定事件
        mnameconfirm.setOnClickListener(new ChangeUsernameClickListener(this,activity,cpwd,newname));
        //标题
        String headstring = this.getResources().getString(R.string.changeusername);
        activity.showHeader(headstring,null);
    }
}
