/*
 * On a click, posts a LocationToggleTask to the map view's handler, so the toggle runs later on
 * that handler's thread rather than inside onClick.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListMapView;

//地图按钮的点击事件
public final class MapRefreshClickListener 
	implements View.OnClickListener
{
	final CListMapView mapView;
	
	public MapRefreshClickListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}
	
	//向地图控件的处理器投递任务
    @Override
    public final void onClick(View v)
	{  		        	
        CListMapView.getHandler(this.mapView).post(new LocationToggleTask(this));
	}
}
