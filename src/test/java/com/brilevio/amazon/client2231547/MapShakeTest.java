/*
 * Robolectric tests for the map list screen, its store card activity, the map key permission
 * listener and the shake screen. The map tests fetch list 16 with AppUtils.fetchList, open
 * BaseActivity with that ListInfo and tap the map's centre. The first tap shows a popup for the
 * marker there, and a second tap starts MapCardActivity for that store. The shake test registers
 * an accelerometer, sends one strong reading, follows the prize to the started activity, and
 * checks the listener is released on stop.
 */
package com.brilevio.amazon.client2231547;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.brilevio.amazon.client2231547.view.CListMapView;
import com.brilevio.amazon.client2231547.view.CShakeView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ListInfo;
import unnamed.MapGeneralListener;
import unnamed.MapListItem;
import unnamed.NewsItem;
import unnamed.TestServer;

/** The map list and its card (J20) and the shake page (J21), on the stand-in server's lists. */
@RunWith(RobolectricTestRunner.class)
public class MapShakeTest {

	/**
	 * Builds a list action (type 1). In these tests showType 10 gives the map list and showType 11
	 * the shake view.
	 */
	private static ActionItem list(int actionId, int zid, int showType) {
		ActionItem a = new ActionItem();
		a.actionType = 1;
		a.actionId = actionId;
		a.zid = zid;
		a.showType = showType;
		return a;
	}

	/**
	 * Returns the controller rather than the activity, so a test can later drive pause and stop.
	 * The looper is idled once so posted setup work has run.
	 */
	private static ActivityController<BaseActivity> open(ActionItem item, ListInfo info) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		i.putExtra("ActionItem", item);
		i.putExtra("ListInfo", info);
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, i).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	/**
	 * A down and an up at the same point 50 ms apart, which the map handles as a tap.
	 */
	private static void tap(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * At most 200 rounds of 25 ms, idling the looper each time. It returns silently on timeout.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Fetches four stores and taps the centred first marker, which shows the Harbour store popup
	 * without starting anything. A second tap starts the card, and that intent is returned.
	 */
	private static Intent storeCard() throws Exception {
		TestServer.get();
		ActionItem stores = list(16, 5, 10);
		ListInfo info = AppUtils.fetchList(RuntimeEnvironment.getApplication(), stores, "", 1, 0, false);
		BaseActivity a = open(stores, info).get();
		CListMapView view = (CListMapView) a.mainView.getChildAt(0);
		assertEquals(4, info.newsItems.size());
		assertEquals(4, CListMapView.getOverlayItems(view).size());
		MapView map = CListMapView.getMapView();
		// The map centres on the first store, so its marker stands over the middle.
		tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("Harbour store", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
		assertEquals(null, shadowOf(a).peekNextStartedActivity());
		tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void mapListMarksEachStoreAndASecondTapOpensItsCard() throws Exception {
		Intent card = storeCard();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
	}

	@Test
	public void aMarkerShowsAndOpensItsOwnStoreWhenAnEarlierStoreHasNoPosition() throws Exception {
		TestServer.get();
		ActionItem stores = list(16, 5, 10);
		ListInfo info = AppUtils.fetchList(RuntimeEnvironment.getApplication(), stores, "", 1, 0, false);
		((NewsItem) info.newsItems.get(1)).contentObject.mapInfo.latitude = "";
		BaseActivity a = open(stores, info).get();
		CListMapView view = (CListMapView) a.mainView.getChildAt(0);
		MapView map = CListMapView.getMapView();
		// the second marker (the third store's) in the middle
		CListMapView.getMapController(view).setCenter(CListMapView.getOverlayItems(view).get(1).getPoint());
		tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
		assertEquals("Park store", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
		tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
		assertEquals("Park store", ((MapListItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("mapitem")).title);
	}

	@Test
	public void mapKeyCheckWarnsOnlyWhenTheKeyIsRefused() {
		MapGeneralListener listener = new MapGeneralListener();
		// State 0 sets permissionGranted with no toast. State 300 clears it and shows warnstring6
		// as a toast.
		listener.onGetPermissionState(0);
		assertTrue(MyApplication.instance.permissionGranted);
		assertNull(ShadowToast.getLatestToast());
		// 300: the SDK refused the key
		listener.onGetPermissionState(300);
		assertFalse(MyApplication.instance.permissionGranted);
		assertEquals(MyApplication.instance.getString(R.string.warnstring6), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storeCardShowsTheAddressAndDialsThePhone() throws Exception {
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, storeCard()).setup().get();
		// The card shows the store's address, and tapping the phone row dials tel:5550111.
		assertEquals("1 Quay Road", MapCardActivity.getAddressView(card).getText().toString());
		MapCardActivity.getPhoneLayout(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550111", dial.getDataString());
	}

	@Test
	public void aShakeLoadsTheFirstPrizeAndATapOpensIt() throws Exception {
		TestServer.get();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// A ShadowSensor accelerometer is added to the sensor manager before the screen is opened.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ActionItem shake = list(17, 6, 11);
		ActivityController<BaseActivity> screen = open(shake, null);
		BaseActivity a = screen.get();
		CShakeView view = (CShakeView) a.mainView.getChildAt(0);
		assertEquals(View.GONE, CShakeView.getResultLayout(view).getVisibility());

		// One reading of 20 on every axis counts as a shake. The result panel, hidden until then,
		// shows the first prize once it has loaded.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 20, 20, 20 }).build());
		waitFor(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
		assertEquals("A free coffee", CShakeView.getProductName(view).getText().toString());

		// Tapping the prize starts an activity whose ActionItem has sourceId 1061.
		CShakeView.getProductLayout(view).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertNotNull(opened);
		assertEquals("1061", ((ActionItem) opened.getSerializableExtra("ActionItem")).sourceId);

		// Leaving the screen releases the accelerometer.
		screen.pause().stop();
		// After pause and stop, the shake detector is no longer a listener on the sensor manager.
		assertFalse(shadowOf(sensors).hasListener(CShakeView.getShakeDetector(view)));
	}
}
