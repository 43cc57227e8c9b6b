/*
 * Receives the map SDK's general callbacks. A network-state callback is logged and always shows
 * the warnstring6 toast, whatever the code. A permission callback is logged, and any code other
 * than 0 also shows that toast and sets MyApplication.instance.permissionGranted to false. Nothing
 * here sets the flag back to true.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.R;

/************************************
* 百度地图的通用事件
* **********************************/
public final class MapGeneralListener implements MKGeneralListener
{

    @Override
    public void onGetNetworkState(int iError)
    {
        AppUtils.logDebug("MyGeneralListener", "onGetNetworkState error is "+ iError);//网络出错，使用Log写入错误信息等级为调试
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetPermissionState(int iError)
    {
        AppUtils.logDebug("MyGeneralListener", "onGetPermissionState error is "+ iError);//key出错
        // 0 is a passed key check and is just logged; any other code shows the warning and clears
        // permissionGranted.
        if (iError != 0){
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6),
                    Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }
    }
}
