// Stand-in for the Baidu map SDK's MapController: sets the centre and zoom level of its MapView.
// There is no animation: animateTo moves at once, then sends the given message.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    /** Levels run from 3 (the world) to 19 (streets). */
    public void setZoom(int level) {
        mapView.zoom = Math.max(3, Math.min(19, level));
        mapView.refresh();
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
        mapView.refresh();
    }

    public void enableClick(boolean enabled) {
        mapView.clickEnabled = enabled;
    }

    public void animateTo(GeoPoint point, Message done) {
        setCenter(point);
        if (done != null) {
            done.sendToTarget();
        }
    }
}
