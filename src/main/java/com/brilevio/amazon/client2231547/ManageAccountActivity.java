/*
 * Account management page: onCreate replaces the base content with a ManageAccountView, and the
 * public listView is not assigned in this class.
 */
package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new ManageAccountView(this, this));
	}
}
