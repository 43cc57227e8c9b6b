/*
 * Checks the server for new content and raises a status-bar notification when there is any. It
 * reads the vibrate setting and the last seen ID from the app's preferences, requests NewCheck
 * with that ID and parses the reply. On a successful status it stores a new last ID that is
 * neither "0" nor empty. Then, if the new count is non-zero, it adds the count to
 * CheckAlarmReceiver.totalNewCount and notifies through the receiver's notification manager, with
 * an intent to AlarmAlert carrying the content fields. Any exception is only logged and nothing is
 * retried here.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.brilevio.amazon.client2231547.AlarmAlert;
import com.brilevio.amazon.client2231547.CheckAlarmReceiver;
import com.brilevio.amazon.client2231547.R;

/**************************************
* 运行NewContentCheck程序
* ***********************************/
public final class NewContentCheckThread extends Thread
{
    /**
     * Supplies the notification manager used at the end of a successful check.
     */
    private CheckAlarmReceiver receiver;
    private Context context;

    //构造函数
    public NewContentCheckThread(CheckAlarmReceiver receiver,Context context)
    {
        super();
        this.receiver = receiver;
        this.context = context;
    }
    //运行
    @Override
    public void run()
    {
        try
        {
            AppUtils.logDebug("CheckNewService","Checking new content...");
            //获取设置中是否震动，默认fasle
            SharedPreferences preferences = context.getSharedPreferences(
                    "com.brilevio.amazon.client2231547_preferences", Context.MODE_PRIVATE);
            final boolean vibrate = preferences.getBoolean("vibrate", false);
            // The last ID is kept as a string and sent as is; it is "0" until a check has stored
            // one, so the first request asks from ID 0.
            String localLastID = preferences.getString("lastID","0");
            //获取服务器检查地址
            String urlstring = RequestParams.getApiUrl(context,"")+"/content/NewCheck."+RequestParams.format+"?ZID=0&LastID="+localLastID+RequestParams.buildParams(context);
            String responsestring = HttpClient.request(context,urlstring,0,false,true);//发送请求，
            //解析返回的Json
            final NewContentResponse resp = new NewContentResponse(responsestring);
            //保存内容信息
            final ContentInfo contentinfo = new ContentInfo();
            contentinfo.newContent = resp.content;
            // Long.parseLong runs before the status check, so a lastId that is not a number throws
            // and the whole check ends in the catch with only a log line.
            contentinfo.newLastId = Long.parseLong(resp.lastId);
            contentinfo.newContent = resp.content;
            contentinfo.zhuiType = resp.zhuiType;
            contentinfo.zhuiId = resp.zhuiId;
            //信息提示
            AppUtils.logDebug("CheckNewService", "OK,LastID:"+ resp.lastId+",newCount:"+ resp.newCount);
            if(resp.status.success){
                // Neither "0" nor "" overwrites the stored ID, so the next check keeps its
                // previous position. Example: with "120" stored and a reply of "0", the next
                // request still sends LastID=120.
                if(!resp.lastId.equals("0")&&!resp.lastId.equals("")){
                    localLastID = resp.lastId;//最新LastID
                    //保存最新LastID到会话
                    SharedPreferences.Editor editor = preferences.edit();//取得编辑器 保存最新LastID
                    editor.putString("lastID",localLastID);
                    editor.commit();
                }
                int newCount = resp.newCount;
                AppUtils.logDebug("CheckNewService", "OK,LastID:"+localLastID+",newCount:"+newCount);

                if (newCount != 0){

                    // A static total shared by all checks; each notifying check adds its count, so
                    // 3 and then 2 gives 5.
                    CheckAlarmReceiver.totalNewCount += newCount;//总的新消息更新

                    // 状态栏滚动文字，应用名
                    final String ns = context.getString(R.string.app_name);
                    int icon = R.drawable.icon32x32;//默认应用图标
                    long when = System.currentTimeMillis();

                    // 生成一个指向通知栏的intent
                    Intent intent = new Intent(context, AlarmAlert.class);

                    // 使用extras把contentinfo发送到AlarmAlert
                    Bundle bundle = new Bundle();
                    // scid and softId are not set in this method, so they carry whatever values
                    // ContentInfo starts with.
                    bundle.putInt("SCID", contentinfo.scid);
                    bundle.putInt("SoftID", contentinfo.softId);
                    bundle.putLong("NewLastID", contentinfo.newLastId);
                    bundle.putString("NewContent", contentinfo.newContent);
                    bundle.putInt("ZhuiType", contentinfo.zhuiType);
                    bundle.putInt("ZhuiID", contentinfo.zhuiId);

                    // 把包含数据的bundle放入到intent
                    intent.putExtras(bundle);
                    // 设置未决意图,根据一个intent
                    PendingIntent contentIntent = PendingIntent.getActivity(context,
                            0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // 构建通知
                    // 此方法创建一个Notification,显示包含三个参数:
                    // 图标：icon .当通知一出现就会在状态栏出现.
                    // 在通知打开之前状态栏顶部的滚动文字.
                    // 通知的时间，系统当前时间.
                    Notification notification = new Notification(icon, ns, when);

                    // 通知标题
                    CharSequence contentTitle = context.getString(R.string.new_)
                            +  context.getString(R.string.app_name)
                            + context.getString(R.string.message);

                    // 通知内容为新内容
                    CharSequence contentText =  resp.content;
                    // 加默认声音
                    notification.defaults |= Notification.DEFAULT_SOUND;

                    // Sound is always added; vibration only when the vibrate preference is on,
                    // which defaults to false.
                    if (vibrate){
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    }

                    // 点击后自动取消通知
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Sets the expanded title and text, and the pending intent that opens
                    // AlarmAlert on tap.
                    notification.setLatestEventInfo(context, contentTitle,
                            contentText, contentIntent);
                    //把信息传递给通知管理器
                    AppUtils.logDebug("CheckNewService","Ready notify:"+newCount);
                    // The fixed id 1 replaces any earlier notification from these checks instead
                    // of stacking them. FLAG_UPDATE_CURRENT on request code 0 likewise makes the
                    // pending intent carry the newest extras.
                    receiver.notificationManager.notify(1, notification);
                }


            }
        }
        catch(Exception e) {
            // Network, parsing and notification errors all end here and are only logged, after
            // which the thread ends.
            AppUtils.logDebug("CheckNewService", "error2:" +e.getMessage());
        }
    }
}
