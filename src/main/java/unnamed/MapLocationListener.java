/*
 * Location listener for the map view. It copies each received fix into the map's location data,
 * pushes that data to the location overlay, refreshes the map and animates to the new position.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brilevio.amazon.client2231547.view.CListMapView;

public final class MapLocationListener implements BDLocationListener {
    private CListMapView map;

    public MapLocationListener(CListMapView map) {
        this.map = map;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A null fix is ignored, so the previous position stays on screen.
        if(location != null) {
            CListMapView.getLocationData(this.map).latitude = location.getLatitude();
            CListMapView.getLocationData(this.map).longitude = location.getLongitude();
            CListMapView.getLocationData(this.map).accuracy = location.getRadius();
            CListMapView.getLocationData(this.map).direction = location.getDerect();
            CListMapView.getLocationOverlay(this.map).setData(CListMapView.getLocationData(this.map));
            // The animation below converts degrees to microdegrees and truncates; for example,
            // 39.9 becomes 39900000. It passes a message with what 1, taken from the map's
            // handler.
            CListMapView.getMapView().refresh();
            //移动到当前位置，坐标单位为微度
            CListMapView.getMapController(this.map).animateTo(new GeoPoint((int)(CListMapView.getLocationData(this.map).latitude*1000000.0D), (int)(CListMapView.getLocationData(this.map).longitude*1000000.0D)), CListMapView.getHandler(this.map).obtainMessage(1));
        }

    }

    /**
     * POI results are ignored.
     */
    @Override
    public final void onReceivePoi(BDLocation location) {
    }
}
