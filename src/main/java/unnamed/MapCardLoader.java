/*
 * Fills the map card from the activity's card info. It builds an image URL sized to the activity's
 * image width and height and starts an asynchronous load into the picture view. It then sets the
 * title, vehicle, address and phone texts, makes the phone row open the dialer through
 * CallClickListener, and shows the title as header. Since it touches views, this Runnable has to
 * run on the UI thread.
 */
package unnamed;

import com.brilevio.amazon.client2231547.MapCardActivity;

/*****************************************
* 加载地图卡片信息
* ***************************************/
public final class MapCardLoader implements Runnable
{
    final MapCardActivity activity;

    public MapCardLoader(MapCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        //按图片宽高生成图片地址
        String url = AppUtils.buildResizedImageUrl(activity,MapCardActivity.getCardInfo(activity).imageUrl,MapCardActivity.getImageWidth(activity),MapCardActivity.getImageHeight(activity));//最大化图片高度，最大宽度

        activity.sessionHelper.loadImage(activity, url, MapCardActivity.getPictureView(activity), activity.iconBitmap, 0, 0,null, 0);//调用异步加载图片方法把图片放在ImageView中

        //调用通过findViewById 获取对应控件设置文本
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).title);//标题
        MapCardActivity.getVehicleView(activity).setText(MapCardActivity.getCardInfo(activity).vehicleText);//交通
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);//地址
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);//电话
        // The listener keeps this loader rather than the number, so the number is read from the
        // card info again when the row is tapped.
        MapCardActivity.getPhoneLayout(activity).setOnClickListener(new CallClickListener(this));//注册点击事件（拨打电话）
        //显示标题
        String headstring = MapCardActivity.getCardInfo(activity).title;
        activity.showHeader(headstring,null);
    }

}
