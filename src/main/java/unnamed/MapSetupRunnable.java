/*
 * Prepares the map from the current result. It centres and zooms the map on the first news item's
 * coordinates, then builds a MapOverlay of the result's news items with a map_mark marker and
 * attaches it. Last, it inflates the popup bubble, adds it to the map and hides it. It reads
 * newsItems.get(0), so the result must hold at least one news item with parseable coordinates.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListMapView;

//设置地图显示分类标注的Runnable类
public final class MapSetupRunnable 
	implements Runnable
{
	private CListMapView mapView;  //当前的列表地图控件
	
	//构造函数
	public MapSetupRunnable(CListMapView mapView)
	{
	    this.mapView = mapView;	
	}
	
    /**
     * Coordinates come as degree strings and are turned into the integer millionths of a degree
     * that GeoPoint takes; for example 39.9 becomes 39900000.
     */
    @Override
    public final void run()
    {
        //设定地图当前中心的经纬度
        GeoPoint point = new GeoPoint(
            (int)(Double.parseDouble(((NewsItem)CListMapView.getResult(this.mapView).newsItems.get(0)).contentObject.mapInfo.latitude)*1E6),
            (int)(Double.parseDouble(((NewsItem)CListMapView.getResult(this.mapView).newsItems.get(0)).contentObject.mapInfo.longitude)*1E6));
        //设定地图中心位置并设置开启交互式功能
        CListMapView.getMapController(this.mapView).setZoom(14);
        CListMapView.getMapController(this.mapView).setCenter(point);
        CListMapView.getMapController(this.mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        //显示新闻分类的标记图片
        Drawable mark = mapView.getResources().getDrawable(R.drawable.map_mark);
        // Without bounds a Drawable draws into an empty rectangle, so the marker is given its
        // natural size.
        mark.setBounds(0, 0, mark.getIntrinsicWidth(), mark.getIntrinsicHeight());
        
        //新建Overlay，将新闻放入并列表中并添加到地图控件中
        CListMapView.setOverlay(this.mapView, new MapOverlay(this.mapView, mark, 
        		CListMapView.getResult(this.mapView).newsItems, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
        // The overlay is registered with the map first and then filled from the view's overlay
        // item list. refresh then redraws the map with the new items.
        CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
        CListMapView.getMapView().refresh();
        
        
        //创建弹出的气泡View并添加在地图View中并使其不可见
        View pview = CListMapView.getActivity(this.mapView).getLayoutInflater().
        	        inflate(R.layout.map_popview, null); 
        CListMapView.setPopView(pview);
        CListMapView.getMapView().addView(CListMapView.getPopView(), new MapView.LayoutParams(
        	        ViewGroup.LayoutParams.WRAP_CONTENT,
        	        ViewGroup.LayoutParams.WRAP_CONTENT,
        	        null, 0));
        CListMapView.getPopView().setVisibility(View.GONE);
    }
}
