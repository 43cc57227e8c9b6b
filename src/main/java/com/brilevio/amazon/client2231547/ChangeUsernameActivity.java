package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity
{
	private Handler handler = new Handler();

	/** The handler of the main thread, for the change task's messages. */
	public static Handler getHandler(ChangeUsernameActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new ChangeUsernameView(this, this));
	}
}
