/*
 * Switches map locating on or off for the map view reached through the refresh listener. Turning
 * it on starts the location client when needed, prepares and requests a location, enables the
 * compass and sets the on button image. Turning it off stops a running client, disables the
 * compass and sets the off image.
 */
package unnamed;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListMapView;

final class LocationToggleTask implements Runnable {

    LocationToggleTask(final MapRefreshClickListener holder) {
        this.owner = holder;
    }

    public final void run() {
        // The flag is flipped first, so the branch below follows the new state, and two runs
        // return the map to its starting state.
        CListMapView.setLocating(this.owner.mapView, !CListMapView.isLocating(this.owner.mapView));
        if (CListMapView.isLocating(this.owner.mapView)) {
            // The isStarted checks keep the client from being started twice or stopped when it is
            // not running.
            if (!CListMapView.getLocationClient(this.owner.mapView).isStarted()) {
                CListMapView.getLocationClient(this.owner.mapView).start();
            }

            CListMapView.prepareLocation(this.owner.mapView);
            CListMapView.getLocationClient(this.owner.mapView).requestLocation();
            CListMapView.getLocationOverlay(this.owner.mapView).enableCompass();
            CListMapView.getLocationButton(this.owner.mapView)
                    .setBackgroundResource(R.drawable.map_icon_location_on);
        } else {

            if (CListMapView.getLocationClient(this.owner.mapView).isStarted()) {
                CListMapView.getLocationClient(this.owner.mapView).stop();
            }
            CListMapView.getLocationOverlay(this.owner.mapView).disableCompass();
            CListMapView.getLocationButton(this.owner.mapView)
                    .setBackgroundResource(R.drawable.map_icon_location_off);
        }
    }

    private MapRefreshClickListener owner;
}
