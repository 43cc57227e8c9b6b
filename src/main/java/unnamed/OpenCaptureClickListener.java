/*
 * Opens the ZXing barcode capture screen from the option list. The adapter is kept only for its
 * activity, which serves both as the intent's context and as the starter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

/**************************************
* 扫描二维码
* ***********************************/
final class OpenCaptureClickListener implements View.OnClickListener
{
    //适配器
    private OptionListAdapter adTemp;

    OpenCaptureClickListener(OptionListAdapter optionListAdapter)
    {
        this.adTemp=optionListAdapter;
    }
    //打开二维码扫描
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adTemp.activity, CaptureActivity.class);
        adTemp.activity.startActivity(intent);
    }
}
