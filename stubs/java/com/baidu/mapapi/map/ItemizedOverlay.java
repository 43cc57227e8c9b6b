// Stand-in for the Baidu map SDK's ItemizedOverlay: draws one marker per item (its bottom centre at
// the item's point) and turns a tap on the map into onTap(index) of the nearest marker under it.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable marker;
    private final MapView mapView;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
        this.mapView = mapView;
    }

    public void addItem(List<Item> newItems) {
        items.addAll(newItems);
        mapView.refresh();
    }

    protected boolean onTap(int index) {
        return false;
    }

    /** Calls onTap(index) for the nearest item whose marker area holds the point; false if none. */
    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        Point tap = mapView.toPixels(point);
        int height = marker == null ? 0 : marker.getBounds().height();
        float reach = Math.max(24 * mapView.getResources().getDisplayMetrics().density,
                marker == null ? 0 : Math.max(marker.getBounds().width(), marker.getBounds().height()));
        int nearest = -1;
        double best = reach;
        for (int i = 0; i < items.size(); i++) {
            Point p = mapView.toPixels(items.get(i).getPoint());
            // Measured from the drawn marker's centre, which stands above its point.
            double d = Math.hypot(p.x - tap.x, p.y - height / 2.0 - tap.y);
            if (d <= best) {
                best = d;
                nearest = i;
            }
        }
        return nearest >= 0 && onTap(nearest);
    }

    @Override
    protected void draw(Canvas canvas, MapView mapView) {
        if (marker == null) {
            return;
        }
        Rect bounds = marker.getBounds();
        for (Item item : items) {
            Point p = mapView.toPixels(item.getPoint());
            canvas.save();
            canvas.translate(p.x - bounds.width() / 2f - bounds.left, p.y - bounds.height() - bounds.top);
            marker.draw(canvas);
            canvas.restore();
        }
    }
}
