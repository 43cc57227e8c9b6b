// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.BaseActivity;

import unnamed.ActionItem;
import unnamed.ListInfo;

public class CListGalleryView extends LinearLayout {
    public CListGalleryView(Context context) {
        super(context);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
    }
}
