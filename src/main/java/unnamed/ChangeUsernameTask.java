/*
 * Sends a username change to the server and applies the result. It reads the password and new name
 * from the listener's fields, posts them to the UserNameEdit endpoint and parses the reply as a
 * LoginInfo. The server's message is posted to the activity handler whether or not the change
 * succeeded. On success the returned login string replaces RequestParams.encryptUserInfo and is
 * saved with the new name in the "login" preferences, then the screen closes. Any exception is
 * posted to the handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilevio.amazon.client2231547.ChangeUsernameActivity;

/*******************************
* 确定修改用户名
* ******************************/
final class ChangeUsernameTask implements Runnable
{
    final ChangeUsernameClickListener parent;

    ChangeUsernameTask(ChangeUsernameClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {


        try
        {
            //获取输入的密码和新的用户名
            String pwdstring = parent.cpwdtext.getText().toString();
            // Both values are URL-encoded below, the name into the query string and the password into
            // the POST body, so characters such as & or = in the password cannot split the parameters.
            String newname = parent.newnametext.getText().toString();
            //上下文
            final ChangeUsernameActivity context = parent.owner.activity;
            //修改用户名的url
            String urlstring = RequestParams.getApiUrl(context,"")+"/passport/UserNameEdit."+RequestParams.format+"?NewUserName="+java.net.URLEncoder.encode(newname)+RequestParams.buildParams(context);
            String responsestring = HttpClient.postForm(context, urlstring,"PassWord="+java.net.URLEncoder.encode(pwdstring),null);//发送请求，密码在请求体中
            //返回用户名修改的json结果
            LoginInfo response = new LoginInfo(responsestring);
            final String msgstring = response.status.message;
            //在主线程执行，显示消息框
            ChangeUsernameActivity.getHandler(parent.owner.activity).post(new ShowMessageRunnable(context,msgstring));
            if(response.status.success){//修改成功
                // Updates the shared in-memory login string first and the stored copy below, so
                // both hold the value the server returned.
                RequestParams.encryptUserInfo = response.loginStr;
                SharedPreferences userinfo = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);//获取SharedPreferences对象，接口定义了读写本地XML格式数据的API
                SharedPreferences.Editor editor = userinfo.edit();//取得编辑器
                editor.putString("loginstr",response.loginStr);
                editor.putString("username",newname);
                editor.commit();//存入登录信息和新用户名
                // Only a successful change closes the screen, so a failed attempt leaves the
                // inputs in place for another try.
                parent.owner.activity.finish();//结束当前的Activity的生命
            }
        }
        catch(final Exception e)
        {
            //在主线程执行
            ChangeUsernameActivity.getHandler(parent.owner.activity).post(new ShowErrorRunnable(parent.owner.activity,e));
        }

    }

}
