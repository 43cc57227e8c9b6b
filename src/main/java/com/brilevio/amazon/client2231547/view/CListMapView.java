// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;
import com.brilevio.amazon.client2231547.BaseActivity;

import unnamed.ListInfo;

public class CListMapView extends LinearLayout {
    private static MapView mapView;

    public static MapView getMapView() {
        return mapView;
    }

    public CListMapView(Context context) {
        super(context);
    }

    public final void bind(BaseActivity activity, ListInfo listInfo) {
    }
}
