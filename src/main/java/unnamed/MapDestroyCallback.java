/*
 * On destroy, stops the map's location client when one exists, then destroys the map view returned
 * by CListMapView's static getter.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {
    private CListMapView map;

    public MapDestroyCallback(CListMapView map) {
        this.map = map;
    }

    @Override
    public final void onDestroy() {
        if(CListMapView.getLocationClient(this.map) != null) {
            CListMapView.getLocationClient(this.map).stop();
        }

        CListMapView.getMapView().destroy();
    }
}
