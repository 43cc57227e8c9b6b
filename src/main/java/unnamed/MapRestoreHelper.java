/*
 * Restores the map view returned by CListMapView's static accessor from the saved state bundle;
 * the constructor argument is not stored.
 */
package unnamed;

import android.os.Bundle;

import com.brilevio.amazon.client2231547.view.CListMapView;

public class MapRestoreHelper {
    public MapRestoreHelper(CListMapView clistmapview) {
        super();
    }

    @SuppressWarnings("deprecation")
    public void restoreState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }

}
