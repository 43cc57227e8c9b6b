/*
 * Replaces the contents of BaseActivity's main view with a single RegLayout built for this
 * activity.
 */
package com.brilevio.amazon.client2231547;

import android.os.Bundle;

import unnamed.RegLayout;

public class RegActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new RegLayout(this,this));
	}
}
