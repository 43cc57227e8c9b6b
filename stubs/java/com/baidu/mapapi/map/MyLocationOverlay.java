// Stand-in for the Baidu map SDK's MyLocationOverlay: draws the user's position from its
// LocationData as a dot, with a heading line while the compass is enabled.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
    private final MapView mapView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LocationData data;
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
        this.mapView = mapView;
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(3);
    }

    public void setData(LocationData data) {
        this.data = data;
        mapView.refresh();
    }

    public void enableCompass() {
        compass = true;
        mapView.refresh();
    }

    public void disableCompass() {
        compass = false;
        mapView.refresh();
    }

    @Override
    protected void draw(Canvas canvas, MapView mapView) {
        if (data == null) {
            return;
        }
        Point p = mapView.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
        // The dot keeps a fixed 6 dp radius and data.accuracy is never read, whereas the Baidu
        // overlay draws an accuracy circle.
        float r = 6 * mapView.getResources().getDisplayMetrics().density;
        canvas.drawCircle(p.x, p.y, r, paint);
        if (compass) {
            double a = Math.toRadians(data.direction);
            canvas.drawLine(p.x, p.y, (float) (p.x + 3 * r * Math.sin(a)),
                    (float) (p.y - 3 * r * Math.cos(a)), paint);
        }
    }
}
