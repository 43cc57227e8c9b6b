/*
 * Logs a user in. A click with both fields filled starts a worker thread that posts the
 * credentials and shows the server's message. On success it saves the returned login string, sets
 * RESULT_OK and finishes.
 */
package com.brilevio.amazon.client2231547;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

import unnamed.HttpClient;
import unnamed.LoginInfo;
import unnamed.RequestParams;
import unnamed.ShowErrorRunnable;
import unnamed.ShowMessageRunnable;

/**
 * Log in with a user name and password: /passport/UserLogin answers the user token, stored like
 * the registration tasks store it; the caller gets RESULT_OK.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, Runnable
{
	/**
	 * The handler is created on the main thread with the activity, so the runnables that the
	 * worker thread posts here run on the main thread, where views may be changed.
	 */
	private Handler handler = new Handler();
	private EditText nameField;
	private EditText passwordField;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		View view = View.inflate(this, R.layout.login, null);
		mainView.addView(view);
		nameField = (EditText) view.findViewById(R.id.loginname);
		passwordField = (EditText) view.findViewById(R.id.loginpassword);
		view.findViewById(R.id.loginsubmit).setOnClickListener(this);
		showHeader(getString(R.string.login), null);
	}

	@Override
	public void onClick(View v)
	{
		// The name is checked after trimming and the password as typed. If either is empty, the
		// click does nothing and shows no message.
		if (!nameField.getText().toString().trim().equals("") && !passwordField.getText().toString().equals(""))
			new Thread(this).start();
	}

	@Override
	public void run()
	{
		try
		{
			String userName = nameField.getText().toString().trim();
			String url = RequestParams.getApiUrl(this, "") + "/passport/UserLogin." + RequestParams.format + "?UserName="
					+ URLEncoder.encode(userName) + RequestParams.buildParams(this);
			// The password goes in the POST body, out of the address that proxies and logs keep.
			LoginInfo info = new LoginInfo(HttpClient.postForm(this, url, "PassWord=" + URLEncoder.encode(passwordField.getText().toString()), null));
			handler.post(new ShowMessageRunnable(this, info.status.message));
			if (info.status.success)
			{
				// The static copy serves requests in this run, and the preferences keep the token
				// for later starts. The password is saved as an empty string, not the typed one.
				RequestParams.encryptUserInfo = info.loginStr;
				SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
				editor.putString("loginstr", info.loginStr);
				editor.putString("username", userName);
				editor.putString("password", "");
				editor.commit();
				setResult(RESULT_OK);
				finish();
			}
		}
		catch (Exception e)
		{
			// Any failure, from the network or from parsing, is reported on the main thread
			// instead of ending the worker thread.
			handler.post(new ShowErrorRunnable(this, e));
		}
	}
}
