/*
 * Handles the confirm button of the change-username screen. Each click starts a new thread running
 * ChangeUsernameTask, which reads the password and new-name fields held here, so the network
 * request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilevio.amazon.client2231547.ChangeUsernameActivity;

/************************************
* 确定按钮点击事件，在新线程中修改用户名
* *********************************/
final class ChangeUsernameClickListener implements View.OnClickListener
{
    final EditText cpwdtext;//输入密码
    final EditText newnametext;//新的用户名
    final ChangeUsernameView owner;
    ChangeUsernameClickListener(ChangeUsernameView owner,ChangeUsernameActivity activity, EditText cpwdtext, EditText newnametext)
    {
        this.owner = owner;
        this.cpwdtext = cpwdtext;
        this.newnametext = newnametext;
    }

    @Override
    public void onClick(View v)
    {
        Thread thread3 = new Thread(new ChangeUsernameTask(this));thread3.start();

    }

}
