/*
 * Pauses the map view returned by CListMapView's static accessor; the constructor argument is not
 * stored.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListMapView;

public class MapPauseHelper {
    public MapPauseHelper(CListMapView clistmapview) {
        super();
    }

    @SuppressWarnings("deprecation")
    public void onPause() {
        CListMapView.getMapView().onPause();
    }

}
