/*
 * Builds the map card's info panel. It inflates map_info into this linear layout and hands the
 * picture, title, vehicle, address and phone views, plus the phone row, to the activity through
 * static setters. Then it calls loadCard. MapCardLoader reads these views back through the
 * matching getters, so they must be registered before the card is filled.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.MapCardActivity;
import com.brilevio.amazon.client2231547.R;

/***********************************
* 定义线性布局显示图片和文字
* *********************************/
public final class MapCardInfoView extends LinearLayout
{
    public MapCardInfoView(MapCardActivity activity,Context context)
    {
        super(context);
        /*********初始化变量*************/
        this.inflate(context, R.layout.map_info, this);//载入布局map_info.xml到当前LinearLayout
        //查找控件视图，交给活动保存
        MapCardActivity.setPictureView(activity, (ImageView)this.findViewById(R.id.picture));
        MapCardActivity.setTitleView(activity,  (TextView)this.findViewById(R.id.title));
        MapCardActivity.setVehicleView (activity, (TextView)this.findViewById(R.id.vehicleText));
        MapCardActivity.setAddressView(activity,  (TextView)this.findViewById(R.id.addressText));
        MapCardActivity.setPhoneView(activity,  (TextView)this.findViewById(R.id.phonetemptext));
        MapCardActivity.setPhoneLayout(activity,  (RelativeLayout)this.findViewById(R.id.layout_phone));
        MapCardActivity.loadCard(activity);//加载地图卡片


    }
}
