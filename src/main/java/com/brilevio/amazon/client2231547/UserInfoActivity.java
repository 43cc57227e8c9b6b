/*
 * Replaces the contents of BaseActivity's main view with a single UserInfoView built for this
 * activity.
 */
package com.brilevio.amazon.client2231547;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new UserInfoView(this,this));
	}
}
