/*
 * Drives the content page, its reading-settings menu, the in-app web page, the module page, the
 * link schemes a page handles and the video player, each under Robolectric with TestServer
 * answering requests. Most tests reach their screen through openThroughRouter: a home BaseActivity
 * dispatches an ActionItem, waitFor pumps the main looper until an Intent is started, and that
 * Intent builds the screen under test. shownHtml reads the HTML the page last handed to
 * loadDataWithBaseURL, so assertions check the markup the page built rather than a loaded URL.
 * Later steps in a test rely on state left by earlier ones, such as WebView history, the server's
 * request log or stored preferences.
 */
package com.brilevio.amazon.client2231547.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.ImageViewerActivity;
import com.brilevio.amazon.client2231547.MediaPlayerActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ModulePageLayout;

import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.TestServer;

/** Content page, reading settings, in-app web page, module page, page link schemes and the video player. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Before
	public void server() {
		// Obtains the shared TestServer before every test; its requests and submissions lists are
		// read later to prove that a screen reached the server.
		TestServer.get();
	}

	/**
	 * Polls the condition up to 400 times with a 25 ms sleep each, which gives about 10 seconds,
	 * then fails the test.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
			// Idling after each sleep runs callbacks that background loads posted to the paused
			// main looper; without it a result delivered there would never show and the wait would
			// time out.
			shadowOf(Looper.getMainLooper()).idle();
		}
		fail("timed out");
	}

	/** Runs the item as the app's router does and opens the screen it starts. */
	private static BaseActivity openThroughRouter(ActionItem item) throws InterruptedException {
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.handleActivityAction(home, item, null);
		// A one-element array lets the lambda store the Intent, since captured locals must be
		// effectively final; getNextStartedActivity also consumes the Intent, so it has to be kept
		// on the call that returns it.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
		// The screen under test is a fresh BaseActivity built from the started Intent, not the
		// home activity that dispatched the item.
		return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
	}

	private static String shownHtml(WebView webView) {
		shadowOf(Looper.getMainLooper()).idle();
		// Idles first so a load posted to the main looper has reached the WebView before its last
		// recorded data is read.
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView).getLastLoadDataWithBaseURL();
		// Returns "" while nothing has been loaded, so the contains checks inside waitFor keep
		// polling instead of throwing.
		return data == null ? "" : data.data;
	}

	private static ActionItem article(String sourceId) {
		ActionItem item = new ActionItem();
		// Type 2 with id 20 is the item the content-page tests open; callers may overwrite these
		// fields, as the missing-app test does.
		item.actionType = 2;
		item.actionId = 20;
		item.sourceId = sourceId;
		return item;
	}

	@Test
	public void contentPageShowsTheServersPageAndPagesOnThroughItsLinks() throws InterruptedException {
		BaseActivity activity = openThroughRouter(article("1001"));
		ContentShowView page = (ContentShowView) activity.mainView.getChildAt(0);
		WebView webView = ContentShowView.getWebView(page);
		assertTrue(shownHtml(webView).contains("City library opens late on Fridays"));

		// A true return means the page handles the link: scheme itself; the next page then loads
		// into the same WebView and the same activity's title changes, with no new screen started.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "link:1003"));
		waitFor(() -> shownHtml(webView).contains("Summer festival programme"));
		assertEquals("Summer festival programme", activity.titleView.getText().toString());
	}

	@Test
	public void missingAppFallsBackToItsContentPage() throws InterruptedException {
		ActionItem app = article("");
		// Reuses the article builder with an empty source id, then turns it into a type 14, id 21
		// item whose PackageID names a package that is not installed; the router is expected to
		// show a content page titled "About us".
		app.actionType = 14;
		app.actionId = 21;
		app.actionParam = "&PackageID=org.example.missing";
		BaseActivity activity = openThroughRouter(app);
		WebView webView = ContentShowView.getWebView((ContentShowView) activity.mainView.getChildAt(0));
		waitFor(() -> shownHtml(webView).contains("A small sample app"));
		assertEquals("About us", activity.titleView.getText().toString());
	}

	@Test
	public void readingSettingsApplyToTheNextLoad() throws InterruptedException {
		BaseActivity activity = openThroughRouter(article("1001"));
		ContentShowView page = (ContentShowView) activity.mainView.getChildAt(0);
		WebView webView = ContentShowView.getWebView(page);
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);

		((RoboMenuItem) menu.getItem(2)).click();
		// Clicking menu item 2 must send a new content request for the same SourceID carrying
		// NoOptimize=1, which shows the setting goes to the server on the next load and not only
		// to the current page.
		waitFor(() -> TestServer.get().requests.stream()
				.anyMatch(r -> r.startsWith("/content/show?") && r.contains("NoOptimize=1") && r.contains("SourceID=1001")));
		assertEquals(activity.getString(R.string.optimizationmode_on), menu.getItem(2).getTitle().toString());

		((RoboMenuItem) menu.getItem(1)).click();
		// Item 1 changes the page's own markup, so the wait is on the HTML and not on a server
		// request; item 3 then yields HTML with no img tag.
		waitFor(() -> shownHtml(webView).contains("background:#1E1E1E"));
		((RoboMenuItem) menu.getItem(3)).click();
		waitFor(() -> !shownHtml(webView).contains("<img"));
		// After these clicks, NightMode is stored as true in the htmlshow preferences.
		assertTrue(activity.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
	}

	@Test
	public void inAppWebPageLoadsAndGoesBack() {
		ActionItem item = new ActionItem();
		item.actionType = 10;
		item.url = "http://api.appbuilder.example/about.html";
		// Builds the Intent directly, without the router, carrying the ActionItem under the
		// "ActionItem" extra that BaseActivity reads.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		InnerWebView inner = (InnerWebView) activity.mainView.getChildAt(0);
		WebView webView = InnerWebView.getWebView(inner);
		assertEquals(item.url, shadowOf(webView).getLastLoadedUrl());
		// The shadow WebView keeps history only through pushEntryToHistory, so the test records
		// each page it treats as visited.
		shadowOf(webView).pushEntryToHistory(item.url);

		// a plain link is left to the WebView, which adds the page to its history
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// False leaves the load to the WebView, so the test then adds the second page to history
		// itself.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://api.appbuilder.example/more.html"));
		shadowOf(webView).pushEntryToHistory("http://api.appbuilder.example/more.html");
		// Back with history steps the page back and is handled, so the screen stays
		assertTrue(inner.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// After Back the WebView's current URL is the first page again.
		assertEquals(item.url, webView.getUrl());
		// a group link whose value is no number opens nothing
		assertTrue(client.shouldOverrideUrlLoading(webView, "actiongroup:news"));
		// The first page is pushed again so the on-screen back button has one history step to go
		// back.
		shadowOf(webView).pushEntryToHistory("http://api.appbuilder.example/more.html");
		// The first tap steps the WebView back; the second finds no history and finishes the
		// activity.
		inner.findViewById(R.id.back).performClick();
		assertEquals(item.url, webView.getUrl());
		inner.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageAlertsLetTheScriptGoOnWhenClosed() throws InterruptedException {
		ActionItem web = new ActionItem();
		web.actionType = 10;
		web.url = "http://api.appbuilder.example/about.html";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", web);
		// Builds one in-app web page and one content page so both WebViews' chrome clients are
		// checked the same way.
		WebView inner = InnerWebView.getWebView((InnerWebView) Robolectric.buildActivity(BaseActivity.class, intent).setup().get().mainView.getChildAt(0));
		WebView content = ContentShowView.getWebView((ContentShowView) openThroughRouter(article("1001")).mainView.getChildAt(0));
		for (WebView webView : new WebView[] { inner, content }) {
			// A JsResult whose receiver does nothing; getResult stays false until the dialog
			// answers it.
			JsResult result = new JsResult(r -> { });
			// True means the client shows its own dialog instead of the WebView's default alert.
			assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, web.url, "Saved", result));
			assertFalse(result.getResult());
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(result.getResult());
		}
	}

	@Test
	public void modulePageRendersItsModulesNativelyOrItsHtml() throws InterruptedException {
		ActionItem item = new ActionItem();
		// Module 1, page 1 is laid out natively; the same item later changes to page 2, which is
		// shown as HTML.
		item.moduleId = 1;
		item.pageId = 1;
		BaseActivity activity = openThroughRouter(item);
		ModulePageView view = (ModulePageView) activity.mainView.getChildAt(0);
		shadowOf(Looper.getMainLooper()).idle();
		ModulePageLayout layout = ModulePageView.getPageLayout(view);
		// The native page holds two children, the first an AdapterView with two entries, and its
		// WebView is hidden.
		assertEquals(2, layout.getChildCount());
		AdapterView grid = (AdapterView) layout.getChildAt(0);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(View.GONE, ModulePageView.getWebView(view).getVisibility());

		// the page's own header entry is refresh, and reloads the page
		GridView menu = (GridView) activity.menuBar.getChildAt(1);
		View refresh = menu.getAdapter().getView(0, null, menu);
		assertEquals(activity.getString(R.string.refresh), ((TextView) refresh.findViewById(R.id.name)).getText().toString());
		// Exactly one header entry has id 102.
		assertEquals(1, IntStream.range(0, menu.getAdapter().getCount())
				.filter(i -> ((ActionItem) menu.getAdapter().getItem(i)).id == 102).count());
		// Counts the page requests seen so far; waiting for the count to grow proves the refresh
		// tap sent a new request.
		long loads = TestServer.get().requests.stream().filter(r -> r.startsWith("/content/dynapage?")).count();
		refresh.performClick();
		waitFor(() -> TestServer.get().requests.stream().filter(r -> r.startsWith("/content/dynapage?")).count() > loads);

		item.pageId = 2;
		ModulePageView htmlView = (ModulePageView) openThroughRouter(item).mainView.getChildAt(0);
		assertTrue(shownHtml(ModulePageView.getWebView(htmlView)).contains("Magazine"));
		// When the page is HTML, the native scroll view is the one hidden.
		assertEquals(View.GONE, ModulePageView.getScrollView(htmlView).getVisibility());
	}

	@Test
	public void eachLinkSchemeInAPageReachesItsScreen() throws InterruptedException {
		ActionItem about = new ActionItem();
		about.actionType = 2;
		about.actionId = 21;
		// A type 2, id 21 item opens a content page whose WebView client handles every link scheme
		// tried below.
		BaseActivity activity = openThroughRouter(about);
		WebView webView = ContentShowView.getWebView((ContentShowView) activity.mainView.getChildAt(0));
		WebViewClient client = shadowOf(webView).getWebViewClient();

		// Each row holds the link, the expected Intent action and the expected data; playaudio:
		// loses its prefix, so the player gets the bare audio URL.
		String[][] direct = { { "mailto:us@example.org", Intent.ACTION_VIEW, "mailto:us@example.org" },
				{ "tel:5550100", Intent.ACTION_VIEW, "tel:5550100" }, { "geo:31.2,121.4", Intent.ACTION_VIEW, "geo:31.2,121.4" },
				{ "playaudio:http://x.example/a.mp3", Intent.ACTION_VIEW, "http://x.example/a.mp3" } };
		for (String[] link : direct) {
			assertTrue(client.shouldOverrideUrlLoading(webView, link[0]));
			// These schemes start their Intent within the call, so the started Intent is read
			// without waiting.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(link[1], intent.getAction());
			assertEquals(link[2], intent.getDataString());
		}
		// A plain http link to a png opens the image viewer with the link as SourceID, while
		// video: passes its URL as a Uri extra.
		client.shouldOverrideUrlLoading(webView, "http://x.example/p.png");
		assertEquals("http://x.example/p.png", started(activity, ImageViewerActivity.class).getStringExtra("SourceID"));
		client.shouldOverrideUrlLoading(webView, "video:http://x.example/v.mp4");
		assertEquals(Uri.parse("http://x.example/v.mp4"), started(activity, MediaPlayerActivity.class).getParcelableExtra("url"));

		// img: and down: first show a confirmation dialog; only after confirm taps its positive
		// button is anything started.
		client.shouldOverrideUrlLoading(webView, "img:http://x.example/q.png");
		confirm();
		assertEquals("http://x.example/q.png", started(activity, ImageViewerActivity.class).getStringExtra("SourceID"));
		client.shouldOverrideUrlLoading(webView, "down:http://x.example/f.zip");
		confirm();
		assertEquals("http://x.example/f.zip", shadowOf(activity).getNextStartedActivity().getDataString());

		client.shouldOverrideUrlLoading(webView, "innerurl:http://x.example/web");
		// innerurl: opens a new BaseActivity whose ActionItem carries the address as its url.
		assertEquals("http://x.example/web", ((ActionItem) started(activity, BaseActivity.class).getSerializableExtra("ActionItem")).url);

		// action:0 is the page's first action (the feedback form); the others come from the server
		String[][] loaded = { { "action:0", "700" }, { "actionitem:1001", "20" }, { "actionitems:1", "11" }, { "actiongroup:1", "11" } };
		// These links need a server round trip before anything starts, so each waits; the link is
		// the assertion message, naming the one that failed.
		for (String[] link : loaded) {
			client.shouldOverrideUrlLoading(webView, link[0]);
			Intent[] next = new Intent[1];
			waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
			assertEquals(link[0], link[1], String.valueOf(((ActionItem) next[0].getSerializableExtra("ActionItem")).actionId));
		}
	}

	/**
	 * Consumes the next started Intent and checks which screen it targets; if nothing was started
	 * the Intent is null and the getComponent call throws.
	 */
	private static Intent started(Activity activity, Class<?> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Taps the latest dialog's positive button, then idles the looper so work the click posted is
	 * run before the caller checks.
	 */
	private static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void videoLinkOpensThePlayerWithItsControls() {
		Uri video = Uri.parse("http://x.example/v.mp4");
		// Starts the player directly with the video as a Uri under the "url" extra, the same extra
		// the video: link fills.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class).putExtra("url", video);
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		assertEquals(video.toString(), shadowOf(MediaPlayerActivity.getVideoView(player)).getVideoURIString());
		assertNotNull(MediaPlayerActivity.getSeekBar(player));
		// The first tap starts playback and the second pauses it.
		MediaPlayerActivity.getPlayPauseButton(player).performClick();
		assertTrue(MediaPlayerActivity.getVideoView(player).isPlaying());
		MediaPlayerActivity.getPlayPauseButton(player).performClick();
		assertFalse(MediaPlayerActivity.getVideoView(player).isPlaying());
		// 75000 ms is 75 s, which is 1 minute and 15 seconds, written as "1:15".
		assertEquals("1:15", MediaPlayerActivity.formatTime(75000));
		player.findViewById(R.id.back).performClick();
		assertTrue(player.isFinishing());
	}
}
