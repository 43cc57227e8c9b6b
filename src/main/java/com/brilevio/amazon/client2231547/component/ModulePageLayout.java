// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ModulePageInfo;

public class ModulePageLayout extends LinearLayout {
	public ModulePageLayout(Context context) {
		super(context);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean bind(ModulePageInfo page) {
		return false;
	}
}
