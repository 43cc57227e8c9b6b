// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.BaseActivity;

import unnamed.ActionItem;
import unnamed.PageModel;

public class CommodityDetailPageView extends LinearLayout {
    public CommodityDetailPageView(Context context) {
        super(context);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, PageModel pageInfo) {
    }
}
