// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.BaseActivity;

import unnamed.ActionItem;
import unnamed.ShareResponse;

public class ActionView extends LinearLayout {
    public ActionView(Context context) {
        super(context);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, ShareResponse actionInfo, int shareType) {
    }
}
