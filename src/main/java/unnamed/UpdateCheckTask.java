package unnamed;

import com.brilevio.amazon.client2231547.OptionListActivity;
import com.brilevio.amazon.client2231547.R;

/************************************
 * 升级检测
 * *******************************/
final class UpdateCheckTask implements Runnable
{

    final UpdateClickListener listener;
    UpdateCheckTask(UpdateClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Runs off the main thread. Every outcome (success, failed status or exception) is shown by
     * posting to handler.
     */
    @Override
    public void run()
    {

        try
        {
            OptionListActivity context=listener.adapter.activity;
            //发送请求
            String urlstring = RequestParams.getApiUrl(context,"")+"/utility/Update."+RequestParams.format+"?"+RequestParams.buildParams(context);
            String responsestring = HttpClient.request(context,urlstring,0,true,true);
            //返回Json
            UpdateResponse response = new UpdateResponse(responsestring);
            if(response.status.success){//成功
                // Three lines, each "label：value" joined by newlines: the current version, the new
                // version from the response, then its update notes.
                String versionshow = listener.adapter.activity.getString(R.string.currentversion)+"："+listener.adapter.activity.getString(R.string.softversionshow)+"\n"
                        + listener.adapter.activity.getString(R.string.newversion)+"："+response.version+"\n"
                        + listener.adapter.activity.getString(R.string.updateinfo)+"："+response.updateInfo;
                String downloadurl = response.url;//下载地址
                listener.adapter.activity.handler.post(new UpdatePrompt(this, versionshow, downloadurl));
            }
            else
            {
                // A failed status (already the newest version) shows the server's message as a toast.
                listener.adapter.activity.handler.post(new ShowMessageRunnable(context,response.status.message));//主线程执行
            }
        }
        catch(Exception e){
            listener.adapter.activity.handler.post(new ShowErrorRunnable(listener.adapter.activity,e));//主线程执行
        }


    }

}
