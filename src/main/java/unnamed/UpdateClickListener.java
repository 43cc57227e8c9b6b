/*
 * Starts the update check for the option row of type 3. Each click runs UpdateCheckTask on a new
 * thread, which reaches the adapter's activity to post the result.
 */
package unnamed;

import android.view.View;

/************************************
* 选项升级监听器,单击事件，显示升级
* *********************************/
final class UpdateClickListener implements View.OnClickListener
{
    final OptionListAdapter adapter;

    UpdateClickListener(OptionListAdapter optionListAdapter)
    {
        this.adapter = optionListAdapter;
    }

    //线程执行
    @Override
    public void onClick(View v)
    {
        new Thread(new UpdateCheckTask(this)).start();
    }

}
