/*
 * On resume, forwards the resume call to the map view returned by CListMapView's static getter.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListMapView;

public final class MapResumeCallback implements ActionCallback {

    public MapResumeCallback(CListMapView map) {
    }

    @Override
    public final void onResume() {
        CListMapView.getMapView().onResume();
    }
}
