/*
 * Robolectric tests that drive BaseActivity and ActionDispatcher end to end. Each test builds an
 * activity from an intent carrying an ActionItem, an optional InnerItem and page data. It then
 * checks which view was mounted, which intent was started, or which dialog appeared. Work that
 * finishes on other threads is awaited by polling while idling the main looper. The server-backed
 * test adds results under ids 91 and 92 to TestServer's shared data.
 */
package com.brilevio.amazon.client2231547;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;

import com.brilevio.amazon.client2231547.component.AlertDialogActivity;
import com.brilevio.amazon.client2231547.view.ActionView;
import com.brilevio.amazon.client2231547.view.CListFullView;
import com.brilevio.amazon.client2231547.view.CListGalleryView;
import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;
import com.brilevio.amazon.client2231547.view.CListGridView;
import com.brilevio.amazon.client2231547.view.CListView;
import com.brilevio.amazon.client2231547.view.CShakeView;
import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;
import com.brilevio.amazon.client2231547.view.ContentShowView;
import com.brilevio.amazon.client2231547.view.InnerWebView;
import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.CompleteListener;
import unnamed.InnerItem;
import unnamed.ItemParser;
import unnamed.ListInfo;
import unnamed.PageContent;
import unnamed.ShareResponse;
import unnamed.WrappedException;
import unnamed.TestServer;

/** BaseActivity's screen and the action router (ActionDispatcher). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityRouterTest {

	/**
	 * Sets url and sourceId to the same string, so routes that read either field see one value.
	 * The title, "t" plus the type (for example "t101"), is only a label.
	 */
	private static ActionItem item(int type, int showType, String url) {
		ActionItem a = new ActionItem();
		a.actionType = type;
		a.showType = showType;
		a.url = url;
		a.sourceId = url;
		a.title = "t" + type;
		return a;
	}

	/**
	 * Returns a fully set-up BaseActivity. Either item or inner may be null. The same minimal
	 * success-page JSON fills the ListInfo, PageContent and ShareResponse extras, so the screen is
	 * handed page data up front.
	 */
	private static BaseActivity open(ActionItem item, InnerItem inner) throws WrappedException {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		i.putExtra("ActionItem", item);
		i.putExtra("InnerItem", inner);
		// the page data a load task hands over with the item
		String page = "{\"StatusInfo\":{\"Success\":true},\"Title\":\"Page\"}";
		i.putExtra("ListInfo", new ListInfo(new ItemParser(page)));
		i.putExtra("HtmlPageInfo", new PageContent(new ItemParser(page)));
		i.putExtra("ApiFormShowList", new ShareResponse(page));
		return Robolectric.buildActivity(BaseActivity.class, i).setup().get();
	}

	/**
	 * Pops the next started intent, or null if there is none. Each call consumes one intent, so a
	 * second call returns the following one.
	 */
	private static Intent started(BaseActivity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each round so posted
	 * callbacks run. On timeout it returns silently and leaves the caller's assertions to fail.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException, WrappedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void eachActionTypeReachesItsScreenOrIntent() throws WrappedException {
		// Each row is {actionType, showType, expected first child class}. For example, {1, 11}
		// mounts CShakeView and {2, 2} mounts CommodityDetailPageView.
		Object[][] views = { { 1, 1, CListGridView.class }, { 1, 2, CListGalleryView.class }, { 1, 3, CListGridImgTxtView.class },
				{ 1, 4, CListFullView.class }, { 1, 0, CListView.class }, { 1, 11, CShakeView.class },
				{ 2, 0, ContentShowView.class }, { 2, 2, CommodityDetailPageView.class }, { 3, 0, ActionView.class },
				{ 10, 0, InnerWebView.class } };
		for (Object[] v : views) {
			// Uses a fresh activity per row and checks only mainView's first child.
			BaseActivity a = open(item((Integer) v[0], (Integer) v[1], "http://x.example/"), null);
			assertEquals(v[2], a.mainView.getChildAt(0).getClass());
		}

		// Type 100 dials the url as a phone number, giving tel:5550100.
		Intent dial = started(open(item(100, 0, "5550100"), null));
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getDataString());
		// Types 101, 103, 15 and 11 start, in turn, an intent whose data is the url, the scanner,
		// the pay list and the image viewer.
		assertEquals("http://x.example/page", started(open(item(101, 0, "http://x.example/page"), null)).getDataString());
		assertEquals(CaptureActivity.class.getName(), started(open(item(103, 0, ""), null)).getComponent().getClassName());
		assertEquals(PaylistActivity.class.getName(), started(open(item(15, 0, ""), null)).getComponent().getClassName());
		assertEquals(ImageViewerActivity.class.getName(), started(open(item(11, 0, ""), null)).getComponent().getClassName());

		// 14: an installed app's launcher activity
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "org.example.other";
		ri.activityInfo.name = "org.example.other.Start";
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// Registers a resolve entry so a MAIN/LAUNCHER query answers with org.example.other.Start.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, ri);
		ActionItem other = item(14, 0, "");
		// The package name travels in actionParam as a PackageID pair with a leading ampersand.
		other.actionParam = "&PackageID=org.example.other";
		assertEquals(new ComponentName("org.example.other", "org.example.other.Start"), started(open(other, null)).getComponent());

		// the dispatcher: a web page opens in a new BaseActivity carrying the item
		BaseActivity a = open(null, null);
		// With type 10 the dispatcher mounts nothing in a. It starts a new BaseActivity that
		// carries the item, which is checked through the item's url.
		ActionDispatcher.handleContextAction(a, item(10, 0, "http://x.example/web"), null);
		Intent web = started(a);
		assertEquals(BaseActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://x.example/web", ((ActionItem) web.getSerializableExtra("ActionItem")).url);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void serverActionDispatchesOneChoosesAmongSeveralOrShowsTheMessage() throws InterruptedException, WrappedException {
		// Reaches into TestServer's mutable data: actions.Results maps an action id string to its
		// reply, so entries put here are served for those ids.
		Map<String, Object> results = (Map<String, Object>) ((Map<String, Object>) TestServer.get().data.get("actions")).get("Results");
		Map<String, Object> one = new LinkedHashMap<>();
		one.put("ActionType", 101);
		one.put("SourceID", "http://x.example/one");
		one.put("Title", "One");
		// Copies one and changes only the Title, so both choices point at the same URL.
		Map<String, Object> two = new LinkedHashMap<>(one);
		two.put("Title", "Two");
		// Wrapping Map.of in a LinkedHashMap makes the reply mutable. The reply for 91 has one
		// action item, and the reply for 92 has two.
		results.put("91", new LinkedHashMap<>(Map.of("ReturnMessage", "", "ActionItems", List.of(one))));
		results.put("92", new LinkedHashMap<>(Map.of("ReturnMessage", "", "ActionItems", List.of(one, two))));
		BaseActivity a = open(null, null);

		ActionItem single = item(4, 0, "");
		single.actionId = 91;
		// The single result arrives asynchronously and is followed straight away, so the test
		// polls until an activity is started.
		ActionDispatcher.handleActivityAction(a, single, null);
		Intent[] got = new Intent[1];
		// got is a one-slot array so the lambda can keep the intent it pulled. started consumes
		// the intent, so it could not be fetched again.
		waitFor(() -> (got[0] = started(a)) != null);
		assertEquals("http://x.example/one", got[0].getDataString());

		ActionItem several = item(4, 0, "");
		several.actionId = 92;
		ActionDispatcher.handleContextAction(a, several, null);
		// While the request runs, the latest dialog is a ProgressDialog. Waiting until it no
		// longer is yields the chooser.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
		// Two actions give three entries, with "Two" at index 1 after "One".
		assertEquals(3, shadowOf(chooser).getItems().length);
		assertEquals("Two", shadowOf(chooser).getItems()[1].toString());

		ActionItem none = item(4, 0, "");
		// Id 41 is not among the results added above. The assertion below shows its reply carries
		// the message "Checked in.".
		none.actionId = 41;
		ActionDispatcher.handleActivityAction(a, none, null);
		// Requiring a dialog other than chooser keeps the earlier chooser from satisfying the
		// wait.
		waitFor(() -> ShadowDialog.getLatestDialog() != chooser && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		assertEquals("Checked in.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void resultDialogActivityAnswersItsControlCodeAndBaseActivityActsOnIt() throws WrappedException {
		ActionItem action = item(0, 0, "");
		// uiControl goes into the UIControl extra, and the dialog activity returns it as its
		// result code once confirmed.
		action.uiControl = BaseActivity.FLAG_CANCEL;
		Intent i = new Intent(RuntimeEnvironment.getApplication(), AlertDialogActivity.class)
				.putExtra("ReturnCode", "Done").putExtra("Status", true).putExtra("UIControl", action.uiControl)
				.putExtra("ActionItem", action);
		AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, i).setup().get();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the click's posted work run before the result code is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BaseActivity.FLAG_CANCEL, shadowOf(dialog).getResultCode());
		assertTrue(dialog.isFinishing());

		BaseActivity a = open(null, null);
		boolean[] reloaded = { false };
		// FLAG_REPORT calls this listener's reload. FLAG_RELOAD instead starts main with RELOAD
		// set to true. FLAG_CANCEL finishes a with result code 2.
		a.setResultListener(new CompleteListener() {
			public void reload() {
				reloaded[0] = true;
			}
		});
		a.onActivityResult(BaseActivity.REQ_CUSTOM_ACTIVITY, BaseActivity.FLAG_REPORT, null);
		assertTrue(reloaded[0]);
		a.onActivityResult(BaseActivity.REQ_CUSTOM_ACTIVITY, BaseActivity.FLAG_RELOAD, null);
		Intent home = started(a);
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("RELOAD", false));
		a.onActivityResult(BaseActivity.REQ_CUSTOM_ACTIVITY, BaseActivity.FLAG_CANCEL, null);
		assertEquals(2, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void subTabSwitchOpensTheChosenItem() throws InterruptedException, WrappedException {
		// the second tab names an app that is not installed, so it shows the content page last read
		ActionItem missingApp = item(14, 0, "");
		missingApp.actionParam = "&PackageID=org.example.missing";
		ActionItem news = item(1, 0, "");
		news.actionId = 11;
		ActionGroup group = new ActionGroup();
		// Three tabs: a content page (type 2), an app that is not installed (type 14) and a list
		// with actionId 11.
		group.items = new ArrayList(Arrays.asList(item(2, 0, ""), missingApp, news));
		// InnerItem(true, group, null) builds the sub-tab bar, and the first tab's content is
		// shown at start.
		BaseActivity a = open(null, new InnerItem(true, group, null));
		android.view.ViewGroup tabs = a.findViewById(R.id.subtabview);
		assertEquals(3, tabs.getChildCount());
		View first = a.mainView.getChildAt(0);
		assertEquals(ContentShowView.class, first.getClass());

		// The missing-app tab swaps in a new ContentShowView instance rather than keeping the
		// first one, and mainView still holds a single child.
		tabs.getChildAt(1).performClick();
		assertEquals(1, a.mainView.getChildCount());
		assertEquals(ContentShowView.class, a.mainView.getChildAt(0).getClass());
		assertTrue(first != a.mainView.getChildAt(0));
		// The chosen tab's name takes submenuCurrentColor, and the first tab no longer has it.
		int current = a.getResources().getColor(R.color.submenuCurrentColor);
		assertEquals(current, ((unnamed.SubTabItemView) tabs.getChildAt(1)).nameView.getCurrentTextColor());
		assertTrue(current != ((unnamed.SubTabItemView) tabs.getChildAt(0)).nameView.getCurrentTextColor());

		// a tab loaded in place sends its request with nothing glued on
		List<String> requests = TestServer.get().requests;
		tabs.getChildAt(2).performClick();
		waitFor(() -> a.mainView.getChildCount() > 0);
		// Takes the last logged request for action 11, since other requests may share the log. It
		// must not end with the string null, and the request text is the assertion message.
		String list = requests.stream().filter(r -> r.startsWith("/content/list?ActionID=11&")).reduce((x, y) -> y).get();
		assertTrue(list, !list.endsWith("null"));
	}

	@Test
	public void menuBarListsPageActionsAndItsFixedEntries() throws WrappedException {
		BaseActivity a = open(null, null);
		boolean[] reloaded = { false };
		a.menuBar.setOnReload(new CompleteListener() {
			public void reload() {
				reloaded[0] = true;
			}
		});
		// One page action makes four grid entries: the action at index 0, reload at 1, home at 2,
		// and a fourth entry that is not exercised here.
		a.showHeader("Title", new ArrayList<>(List.of(item(101, 0, "http://x.example/menu"))));
		// The grid is the menu bar's second child.
		GridView grid = (GridView) a.menuBar.getChildAt(1);
		ListAdapter entries = grid.getAdapter();
		assertEquals(4, entries.getCount());

		entries.getView(0, null, grid).performClick();
		assertEquals("http://x.example/menu", started(a).getDataString());
		entries.getView(1, null, grid).performClick();
		assertTrue(reloaded[0]);
		entries.getView(2, null, grid).performClick();
		Intent home = started(a);
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Home reuses the existing main activity, and exactly CLEAR_TOP and SINGLE_TOP are set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertNotNull(a.titleView.getText());
	}

	@Test
	public void sideDragMovesTheContentAsFarAsTheFinger() throws WrappedException {
		BaseActivity a = open(null, null);
		long t = SystemClock.uptimeMillis();
		// Down at x=10 and moves to 30, 50 and 70 on the same row, so the finger travels 60 px.
		// The content layout's left margin follows by exactly that amount.
		a.mainView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		for (int x = 30; x <= 70; x += 20)
			a.mainView.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 100, 0));
		assertEquals(60, ((RelativeLayout.LayoutParams) a.findViewById(R.id.mainLayout).getLayoutParams()).leftMargin);
	}
}
