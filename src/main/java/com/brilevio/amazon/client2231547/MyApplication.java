package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.MapGeneralListener;

/**
 * The application: the instance the helpers log and read strings through, the open activities
 * that exit() closes, the WeChat API and the Baidu map key check.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static IWXAPI wxApi;
	/** Set when the configuration hands the app to a web mode (HtmlModeActivity or PhoneGap). */
	public static boolean webModeEnabled = false;
	/** Cleared by MapGeneralListener when the map key is refused. */
	public boolean permissionGranted = true;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// First, so every log call below and in the activities finds it.
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.WXAppID), false);
		wxApi.registerApp(getString(R.string.WXAppID));
		new BMapManager(this).init(getString(R.string.BaiduMapKey), new MapGeneralListener());
	}

	public void addActivity(Activity activity) {
		this.activities.add(activity);
	}

	/** Finishes every activity the app has opened. */
	public void exit() {
		// The app's own statistics close their session here (AppUtils logs "onExit" for it).
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.endSession(this);
		}
		for (Activity activity : this.activities) {
			activity.finish();
		}
		this.activities.clear();
	}
}
