// Stand-in for the Baidu map SDK's MapView: there is no map renderer here, so it is a plain
// ViewGroup on a blank background that keeps a centre and zoom level, projects GeoPoints linearly
// around the centre, draws its overlays, lays out child views at their GeoPoint and offers a tap to
// its overlays, topmost first.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean clickEnabled = true;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    /** The blank map has nothing to zoom through, so no controls are shown. */
    public void setBuiltInZoomControls(boolean on) {
    }

    public void onPause() {
    }

    public void onResume() {
        refresh();
    }

    public void destroy() {
        overlays.clear();
        removeAllViews();
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("map_center_lat", center.getLatitudeE6());
        state.putInt("map_center_lon", center.getLongitudeE6());
        state.putInt("map_zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state != null && state.containsKey("map_zoom")) {
            center = new GeoPoint(state.getInt("map_center_lat"), state.getInt("map_center_lon"));
            zoom = state.getInt("map_zoom");
            refresh();
        }
    }

    /** Pixels per microdegree: 256 pixels span the world at zoom 0 and twice as many per level. */
    private double scale() {
        return 256.0 * Math.pow(2, zoom) / 360e6;
    }

    Point toPixels(GeoPoint point) {
        double s = scale();
        return new Point(
                (int) Math.round(getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) * s),
                (int) Math.round(getHeight() / 2.0 - (point.getLatitudeE6() - center.getLatitudeE6()) * s));
    }

    GeoPoint fromPixels(float x, float y) {
        double s = scale();
        return new GeoPoint(
                (int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2.0) / s),
                (int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2.0) / s));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            overlay.draw(canvas, this);
        }
    }

    /** A touch that goes up near where it went down is a tap, offered to the overlays topmost first. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.hypot(event.getX() - downX,
                event.getY() - downY) <= 16 * getResources().getDisplayMetrics().density) {
            GeoPoint point = fromPixels(event.getX(), event.getY());
            List<Overlay> copy = new ArrayList<Overlay>(overlays);
            for (int i = copy.size() - 1; i >= 0; i--) {
                if (copy.get(i).onTap(point, this)) {
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = 0;
            int y = 0;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.point != null) {
                Point p = toPixels(lp.point);
                x = p.x;
                y = p.y;
                if (lp.align == LayoutParams.BOTTOM_CENTER) {
                    x -= w / 2;
                    y -= h;
                }
            }
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
                LayoutParams.TOP_LEFT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height, null, LayoutParams.TOP_LEFT);
    }

    /**
     * Places a child with its top-left corner (TOP_LEFT) or bottom centre (BOTTOM_CENTER) at point;
     * without a point it sits at the map's top-left corner.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int TOP_LEFT = 0;
        public static final int BOTTOM_CENTER = 1;

        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }
}
