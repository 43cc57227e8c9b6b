/*
 * When state is saved, lets the map view from CListMapView's static getter write its own instance
 * state into the outgoing bundle.
 */
package unnamed;

import android.os.Bundle;

import com.brilevio.amazon.client2231547.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateCallback {

    public MapSaveStateCallback(CListMapView map) {
    }

    @Override
    public final void saveState(Bundle outState) {
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}
