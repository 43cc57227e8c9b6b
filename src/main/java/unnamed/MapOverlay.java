/*
 * Marker overlay for the map view. The constructor adds an overlay item to the map's shared
 * overlay list for each news item that has both a latitude and a longitude. It keeps those items
 * in a list of its own. The first tap on a marker shows the shared popup with the item's map title
 * and records that marker as selected. A second tap on the selected marker runs the item's default
 * action, or its first action if none is default.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brilevio.amazon.client2231547.MapCardActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListMapView;

import java.util.ArrayList;

public final class MapOverlay extends ItemizedOverlay {
    private CListMapView map;

    private ArrayList items;
    private GeoPoint[] points;
    private TextView titleView;

    public MapOverlay(CListMapView map, Drawable marker, ArrayList items, MapView mapView) {
        super(marker, mapView);
        this.map = map;
        // Only the items with a marker, so a marker's index is its item's index.
        this.items = new ArrayList();
        // Indexed like the given items, so an item without coordinates leaves a null entry.
        this.points = new GeoPoint[items.size()];

        //只为有经纬度的项目添加标记
        for(int i = 0; i < this.points.length; ++i) {
            // Both coordinate strings must be non-empty, or the item gets no marker.
            if(!((NewsItem)items.get(i)).contentObject.mapInfo.latitude.equals("") && !((NewsItem)items.get(i)).contentObject.mapInfo.longitude.equals("")) {
                // For example, "31.23" gives 31230000. A non-numeric string makes parseDouble
                // throw, and the constructor fails.
                this.points[i] = new GeoPoint((int)(Double.parseDouble(((NewsItem)items.get(i)).contentObject.mapInfo.latitude)*1000000.0D), (int)(Double.parseDouble(((NewsItem)items.get(i)).contentObject.mapInfo.longitude)*1000000.0D));
                CListMapView.getOverlayItems(map).add(new OverlayItem(this.points[i], "", ""));
                this.items.add(items.get(i));
            }
        }

    }

    @Override
    protected final boolean onTap(int index) {
        //再次点击已选中的标记时执行动作，否则显示弹出框
        if(CListMapView.getSelectedIndex(this.map) == index) {
            // Second tap on the selected marker: the first action is used unless a later one is
            // marked default.
            NewsItem item = (NewsItem)this.items.get(CListMapView.getSelectedIndex(this.map));
            if(item.actionItems != null && item.actionItems.size() > 0) {
                ActionItem action = (ActionItem)item.actionItems.get(0);

                for(int i = 0; i < item.actionItems.size(); ++i) {
                    if(((ActionItem)item.actionItems.get(i)).isDefault) {
                        action = (ActionItem)item.actionItems.get(i);
                        break;
                    }
                }

                if(action != null) {
                    // The selection resets to -1 before acting, so the next tap on this marker
                    // shows the popup again.
                    CListMapView.setSelectedIndex(this.map, -1);
                    // Action type 16 opens MapCardActivity with isExtends set to true and the
                    // item's map info as a serializable extra; every other type goes to the action
                    // dispatcher.
                    if(action.actionType == 16) {
                        Intent intent = new Intent(CListMapView.getContext(this.map), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle extras = new Bundle();
                        extras.putSerializable("mapitem", item.contentObject.mapInfo);
                        intent.putExtras(extras);
                        CListMapView.getContext(this.map).startActivity(intent);
                    } else {
                        ActionDispatcher.handleContextAction(CListMapView.getContext(this.map), action, null);
                    }
                }

                return true;
            }
        } else {
            // First tap on a marker, or a tap on a different marker: the popup moves to that
            // marker's point and shows the item's map title.
            GeoPoint point = CListMapView.getOverlayItems(this.map).get(index).getPoint();
            // The popup wraps its content and is anchored at the tapped marker's point.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            this.titleView = (TextView)CListMapView.getPopupView().findViewById(R.id.title);
            this.titleView.setText(((NewsItem)this.items.get(index)).contentObject.mapInfo.title);
            // Recording the index makes the next tap on this same marker run its action.
            CListMapView.setSelectedIndex(this.map, index);
        }

        // The tap is reported as consumed in every case, including a selected item that has no
        // actions.
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint point, MapView mapView) {
        // Any tap on the map hides the popup before the handling passes to the superclass.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(point, mapView);
    }
}
