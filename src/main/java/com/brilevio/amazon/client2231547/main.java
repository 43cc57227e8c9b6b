/*
 * Runs the launcher activity. onCreate wires the views, the WebView's clients and a network
 * location request; its first fix, or its failure, starts the StartupLoader thread. The loader and
 * the listener classes reach this activity only through the static getters and setters that take
 * it as an argument, so loading, the ad latch and the icon flag are shared between the UI thread
 * and that thread. reload restarts the loader with a fresh latch unless a load is running. A
 * RELOAD intent or a successful login result calls it.
 */
package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.brilevio.amazon.client2231547.component.ModulePageLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import unnamed.AppConfig;
import unnamed.CancelClickListener;
import unnamed.DensityUtil;
import unnamed.DownloadPromptListener;
import unnamed.MainExitDialogListener;
import unnamed.FileChooserChromeClient;
import unnamed.FocusOnTouchListener;
import unnamed.LocationUpdateListener;
import unnamed.PageLoadWebViewClient;
import unnamed.PrefsHelper;
import unnamed.PushServiceStarter;
import unnamed.RequestParams;
import unnamed.SessionHelper;
import unnamed.StartupLoader;

/**
 * The launcher: a splash while StartupLoader reads the app configuration on a background thread,
 * then the home grid, list, HTML page or module page with the bottom column bar.
 */
public class main extends Activity {
	/** Set once a stored or new login is in use. */
	public static boolean loggedIn = false;
	/** The push token, set by the push service. */
	public static String tsid = "";
	/**
	 * Static, so one value is shared by every instance of this activity rather than kept per
	 * instance.
	 */
	private static boolean pageShown = false;

	public SessionHelper sessionHelper;
	private Handler handler;
	private PrefsHelper prefs;
	private AppConfig appConfig;
	private ArrayList<HashMap<String, Object>> gridData = new ArrayList<HashMap<String, Object>>();
	/**
	 * Replaced as a whole by setMenuActionItems, not appended to.
	 */
	private ArrayList gridItems = new ArrayList();
	/**
	 * Set true by reload before the loader thread starts; other code clears it through setLoading.
	 */
	private boolean loading = false;
	private StartupLoader loader;
	/**
	 * A CountDownLatch cannot be reset, so reload swaps in a new one for each load.
	 */
	private CountDownLatch adLatch = new CountDownLatch(1);
	private boolean iconShown = false;
	private Runnable launchRunnable;
	private Location location;
	private LocationManager locationManager;
	/**
	 * The WebView's pending file-chooser callback, answered and dropped in onActivityResult for
	 * request 3.
	 */
	private ValueCallback uploadMessage;
	private GridView gridView;
	private ListView listView;
	private GridView columnGrid;
	private WebView webView;
	private View backgroundView;
	private ModulePageLayout moduleLoader;
	private View launchView;
	private View splashView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android throws if the order is
		// reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		this.handler = new Handler();
		this.sessionHelper = new SessionHelper(this);
		this.loader = new StartupLoader(this);
		this.gridView = (GridView) findViewById(R.id.gridview);
		this.listView = (ListView) findViewById(R.id.listview);
		this.columnGrid = (GridView) findViewById(R.id.columngrid);
		this.webView = (WebView) findViewById(R.id.webview);
		this.backgroundView = findViewById(R.id.moduleview);
		// ModulePageLayout casts its context to Activity, so it has to be given this activity.
		this.moduleLoader = new ModulePageLayout(this);
		((ViewGroup) this.backgroundView).addView(this.moduleLoader);
		this.launchView = findViewById(R.id.launchview);
		this.splashView = findViewById(R.id.splash);
		this.launchRunnable = new Runnable() {
			public void run() {
				launchView.setVisibility(View.GONE);
			}
		};

		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new PageLoadWebViewClient(this));
		this.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		this.webView.setDownloadListener(new DownloadPromptListener(this));
		this.webView.setOnTouchListener(new FocusOnTouchListener(this));

		// The first fix, or a network provider that is off or absent, starts the loader thread.
		LocationUpdateListener listener = new LocationUpdateListener(this);
		this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			if (this.locationManager == null || !this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
			} else {
				// Updates at most every 60000 ms and only after a move of 100 metres; the listener
				// is called for each update.
				this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, listener);
			}
		} catch (SecurityException e) {
			listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would keep returning the intent that first created the
		// activity.
		setIntent(intent);
		// The home button only brings main forward; RELOAD reads the configuration again.
		if (intent.getBooleanExtra("RELOAD", false)) {
			reload();
		}
	}

	private void reload() {
		// Only one loader thread runs at a time; a RELOAD that arrives during a load is dropped,
		// not queued.
		if (this.loading) {
			return;
		}
		this.adLatch = new CountDownLatch(1);
		this.iconShown = false;
		this.loading = true;
		new Thread(this.loader).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Logged in or registered from the first-run dialog: reload with the new token.
			loggedIn = true;
			RequestParams.encryptUserInfo = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			reload();
		} else if (requestCode == 3 && this.uploadMessage != null) {
			// A cancelled or empty pick still answers the callback, with null, so the WebView is
			// not left waiting. Clearing it afterwards keeps a second result from answering again.
			this.uploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			this.uploadMessage = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new MainExitDialogListener(this))
					.setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
			// Returning true consumes the key, so the activity is not finished until the dialog's
			// positive button acts.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public final void setMenuActionItems(ArrayList items) {
		this.gridItems = items;
	}

	/** Work after a stored login is found: bind the push token and start the push service. */
	public static void login(main activity) {
		new PushServiceStarter(activity).run();
	}

	/** After auto-registration: bring main forward to reload the configuration with the new token. */
	public static void startMain(Context context) {
		Intent intent = new Intent(context, main.class);
		// With CLEAR_TOP and SINGLE_TOP, a running main is brought forward and receives
		// onNewIntent instead of being created again, and activities above it are closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("RELOAD", true);
		context.startActivity(intent);
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service; the class name must match exactly.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** The softsign parameter of ZIDList: MD5 hex of the SoftID and the user token. */
	public static String getSoftSign(main activity, String token) {
		return DensityUtil.hashString(activity.getString(R.string.SoftID) + token);
	}

	public static PrefsHelper getSpUtil() {
		// Builds a new helper on each call over the application's default preferences, so it works
		// without an activity.
		return new PrefsHelper(PreferenceManager.getDefaultSharedPreferences(MyApplication.instance));
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	public static PrefsHelper getPrefs(main activity) {
		return activity.prefs;
	}

	public static void setPrefs(main activity, PrefsHelper prefs) {
		activity.prefs = prefs;
	}

	public static AppConfig getAppConfig(main activity) {
		return activity.appConfig;
	}

	public static void setAppConfig(main activity, AppConfig config) {
		activity.appConfig = config;
	}

	public static ArrayList<HashMap<String, Object>> getGridData(main activity) {
		return activity.gridData;
	}

	public static ArrayList getGridItems(main activity) {
		return activity.gridItems;
	}

	public static ListView getListView(main activity) {
		return activity.listView;
	}

	public static GridView getGridView(main activity) {
		return activity.gridView;
	}

	public static GridView getColumnGrid(main activity) {
		return activity.columnGrid;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	public static View getBackgroundView(main activity) {
		return activity.backgroundView;
	}

	public static ModulePageLayout getModuleLoader(main activity) {
		return activity.moduleLoader;
	}

	public static View getLaunchView(main activity) {
		return activity.launchView;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static void setPageShown(boolean shown) {
		pageShown = shown;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static StartupLoader getLoadContentRunnable(main activity) {
		return activity.loader;
	}

	public static CountDownLatch getAdLatch(main activity) {
		return activity.adLatch;
	}

	public static void setIconShown(main activity, boolean shown) {
		activity.iconShown = shown;
	}

	public static boolean shouldShowAdPopup(main activity) {
		return activity.iconShown;
	}

	public static Runnable getLaunchRunnable(main activity) {
		return activity.launchRunnable;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static ValueCallback getUploadMessage(main activity) {
		return activity.uploadMessage;
	}

	public static void setUploadMessage(main activity, ValueCallback callback) {
		activity.uploadMessage = callback;
	}
}
