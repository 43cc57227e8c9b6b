/*
 * Opens the local settings screen when its option row is clicked, using the adapter's activity as
 * the intent's context and to start it. OptionListAdapter creates one for each row of type 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.LocalSettingsActivity;

/************************************
* 设置页面，选项
* ********************************************/
final class OpenSettingsClickListener implements View.OnClickListener
{
    //适配器
    private OptionListAdapter adTemp;

    OpenSettingsClickListener(OptionListAdapter optionListAdapter)
    {
        this.adTemp=optionListAdapter;
    }
    //打开设置界面
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adTemp.activity, LocalSettingsActivity.class);
        adTemp.activity.startActivity(intent);
    }

}
