package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity
{
	private Handler handler = new Handler();

	/** The handler of the main thread, for the change task's messages. */
	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new ChangePasswordView(this, this));
	}
}
