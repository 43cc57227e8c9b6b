package com.brilevio.amazon.client2231547.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list as tall as all its rows, so that a ScrollView around it scrolls the whole page. */
public class MyListView extends ListView {
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
