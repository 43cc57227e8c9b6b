/*
 * Shows a list's items on a map in a frame, with a location button pinned to the bottom-left
 * corner. The constructor builds the map and the button. bind stores the activity and list, shows
 * the list header, creates the location client and overlay, and registers listeners for location
 * updates, the button, and the activity's resume, pause, destroy, save and restore. Marker setup
 * is posted to the main thread only when the list has items. The static accessors give the helper
 * objects the map, pop view, overlay, selection and location state.
 */
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;

import unnamed.ListInfo;
import unnamed.MapDestroyCallback;
import unnamed.MapLocationListener;
import unnamed.MapOverlay;
import unnamed.MapPauseHelper;
import unnamed.MapRefreshClickListener;
import unnamed.MapRestoreHelper;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupRunnable;

/**
 * The map list (view type 10): one marker per item with coordinates, the item's title on a first
 * tap and its action on a second, and a button that follows the user's location.
 */
public class CListMapView extends FrameLayout {
    // Static, as the map helpers reach the map and its pop view without a view at hand.
    private static MapView mapView;
    /**
     * Shared by all instances; it holds null until setPopView stores a view.
     */
    private static View popView;

    private BaseActivity activity;
    private ListInfo result;
    private Handler handler = new Handler(Looper.getMainLooper());
    private MapOverlay overlay;
    private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * -1 means no marker is selected.
     */
    private int selectedIndex = -1;
    private ImageButton locationButton;
    private LocationClient locationClient;
    /**
     * One LocationData object is kept for the view's life; helpers reach it through
     * getLocationData.
     */
    private LocationData locationData = new LocationData();
    private MyLocationOverlay locationOverlay;
    /**
     * False at start, matching the button's location-off icon.
     */
    private boolean locating = false;

    public CListMapView(Context context) {
        super(context);
        // Each construction replaces the static map, so every CListMapView and helper then reaches
        // the newest map.
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.locationButton = new ImageButton(context);
        this.locationButton.setBackgroundResource(R.drawable.map_icon_location_off);
        // 8 dp in pixels, truncated by the cast: density 1.5 gives 12, and density 1.33 gives
        // 10.64, cut to 10.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM);
        params.setMargins(margin, margin, margin, margin);
        addView(this.locationButton, params);
    }

    public final void bind(BaseActivity activity, ListInfo listInfo) {
        this.activity = activity;
        this.result = listInfo;
        // listInfo must not be null, because its header is shown here and its items are counted
        // below.
        activity.showListHeader(listInfo);
        // The overlay is built on the shared map, but only prepareLocation adds it to the map's
        // overlays.
        this.locationOverlay = new MyLocationOverlay(mapView);
        this.locationClient = new LocationClient(activity);
        this.locationClient.registerLocationListener(new MapLocationListener(this));
        this.locationButton.setOnClickListener(new MapRefreshClickListener(this));
        activity.setResumeListener(new MapResumeCallback(this));
        activity.setPauseListener(new MapPauseHelper(this));
        activity.setDestroyListener(new MapDestroyCallback(this));
        activity.setSaveStateListener(new MapSaveStateCallback(this));
        activity.setRestoreStateListener(new MapRestoreHelper(this));
        // The setup centres on the first item, so an empty list leaves the blank map.
        if (listInfo.newsItems.size() > 0) {
            // Posted rather than run at once, so the setup runs on a later turn of the main
            // message queue, after bind returns.
            this.handler.post(new MapSetupRunnable(this));
        }
    }

    /** Puts the location overlay on the map once, above the markers. */
    public static void prepareLocation(CListMapView view) {
        // The contains check makes repeated calls harmless, so the overlay is never added twice.
        if (!mapView.getOverlays().contains(view.locationOverlay)) {
            mapView.getOverlays().add(view.locationOverlay);
        }
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopView() {
        return popView;
    }

    /**
     * Reads the same field as getPopView; both names return the shared pop view.
     */
    public static View getPopupView() {
        return popView;
    }

    public static void setPopView(View view) {
        popView = view;
    }

    public static BaseActivity getActivity(CListMapView view) {
        return view.activity;
    }

    /**
     * Returns the bound activity, not the view's own context, and null before bind.
     */
    public static Context getContext(CListMapView view) {
        return view.activity;
    }

    public static Handler getHandler(CListMapView view) {
        return view.handler;
    }

    public static ListInfo getResult(CListMapView view) {
        return view.result;
    }

    /**
     * Reads the static map, so the view argument is not used.
     */
    public static MapController getMapController(CListMapView view) {
        return mapView.getController();
    }

    public static MapOverlay getOverlay(CListMapView view) {
        return view.overlay;
    }

    public static void setOverlay(CListMapView view, MapOverlay overlay) {
        view.overlay = overlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    public static int getSelectedIndex(CListMapView view) {
        return view.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView view, int index) {
        view.selectedIndex = index;
    }

    public static View getLocationButton(CListMapView view) {
        return view.locationButton;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static boolean isLocating(CListMapView view) {
        return view.locating;
    }

    public static void setLocating(CListMapView view, boolean locating) {
        view.locating = locating;
    }
}
