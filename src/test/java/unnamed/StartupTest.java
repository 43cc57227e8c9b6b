/*
 * Runs main's start-up against the shared TestServer and checks what the home screen then offers:
 * the entry grid or list, the bottom bar, filtering, the back-key prompt, script alerts, and retry
 * after a failed load. setUp brings up the server and proxy, clears the static main.loggedIn and
 * disables the network location provider; the one test that re-enables it shows that loading then
 * waits for a fix. storeLogin puts a token where main reads it, and the first-run test is the only
 * one that leaves it empty. tearDown points the proxy back at the server because one test moves it
 * to a closed port.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ListView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** main's start-up against the stand-in API server, and what the home screen then offers. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private Context context;
    private LocationManager locations;

    @Before
    public void setUp() {
        TestServer.get();
        // Static, so it keeps its value across tests unless reset; the first test checks it turns
        // true.
        main.loggedIn = false;
        context = RuntimeEnvironment.getApplication();
        locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With the provider off, start-up does not wait for a location fix.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    @After
    public void tearDown() {
        // Undoes the closed-port proxy set by the retry test, even when it fails.
        System.setProperty("http.proxyPort", String.valueOf(TestServer.get().port()));
    }

    private void storeLogin(String token) {
        // commit writes synchronously, so the token is stored before the activity reads it.
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", token).commit();
    }

    private static main start() throws InterruptedException {
        main activity = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
        // The load runs on other threads; awaitLoad returns once main has finished loading.
        AppRunner.awaitLoad(activity);
        return activity;
    }

    private static List<Object> titles(Adapter adapter) {
        List<Object> titles = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is a Map, and its "ItemText" holds the entry's title.
            titles.add(((Map) adapter.getItem(i)).get("ItemText"));
        }
        return titles;
    }

    private static AlertDialog dialogSaying(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, matched by the full message text.
            if (dialog.isShowing() && message.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void firstLocationFixLoadsTheHomeGridFromTheServer() throws Exception {
        storeLogin("stored-token");
        // Enabled here only, so start-up waits for the fix simulated below.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        main activity = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
        // With the provider on and no fix yet, nothing is loading.
        assertFalse(main.isLoading(activity));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        shadowOf(locations).simulateLocation(fix);
        AppRunner.awaitLoad(activity);

        // The fix is sent as "latitude,longitude" in plain decimal form.
        assertEquals("31.25,121.5", RequestParams.latLon);
        GridView grid = main.getGridView(activity);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        List<Object> titles = titles(grid.getAdapter());
        // Eleven home entries in the server's order, from "News" to "More".
        assertEquals(11, titles.size());
        assertEquals("News", titles.get(0));
        assertEquals("More", titles.get(10));
        // the bottom bar: the three menu items and the Options cell
        assertEquals(4, main.getColumnGrid(activity).getAdapter().getCount());
        // A stored token makes main count as logged in after the load.
        assertTrue(main.loggedIn);
    }

    @Test
    public void firstRunAutoRegistersAndReloadsWithTheNewToken() throws Exception {
        // The controller is kept to deliver the restart intent to this same activity later.
        ActivityController<main> controller = Robolectric.buildActivity(main.class).create().start().resume().visible();
        main activity = controller.get();
        AppRunner.awaitLoad(activity);
        AlertDialog firstRun = dialogSaying(activity.getString(R.string.FirstStr));
        assertNotNull(firstRun);
        int accounts = TestServer.get().accounts.size();
        // The negative button on the first-run prompt registers an account on its own.
        firstRun.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Registration runs off the main thread, so this waits for the token to be stored.
        TestServer.await(() -> !context.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));

        String token = context.getSharedPreferences("login", 0).getString("loginstr", "");
        assertFalse(token.equals(""));
        assertEquals(accounts + 1, TestServer.get().accounts.size());
        // The new token also becomes RequestParams.encryptUserInfo for later requests.
        assertEquals(token, RequestParams.encryptUserInfo);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), restart.getComponent().getClassName());
        // The restart asks main to reload with the RELOAD extra.
        assertTrue(restart.getBooleanExtra("RELOAD", false));
        // Delivering the intent to the running activity starts a new load.
        controller.newIntent(restart);
        assertTrue(main.isLoading(activity));
        AppRunner.awaitLoad(activity);
        assertEquals(11, main.getGridView(activity).getAdapter().getCount());
    }

    @Test
    public void tappingAHomeListRowOpensItsScreen() throws Exception {
        storeLogin("stored-token");
        // UIControl 1: the home entries as a list with their summaries
        Map<String, Object> config = (Map<String, Object>) ((Map<String, Object>) TestServer.get().data.get("app")).get("Config");
        config.put("UIControl", 1);
        main activity;
        try {
            activity = start();
        } finally {
            config.put("UIControl", 0);
        }
        ListView list = main.getListView(activity);
        assertEquals(View.VISIBLE, list.getVisibility());
        // In list mode, row 1 shows "Gallery" as its ItemComment.
        assertEquals("Gallery", ((Map) list.getAdapter().getItem(1)).get("ItemComment"));
        // "Photos": one list action
        list.performItemClick(null, 1, 1);
        // The screen opens after a request, so this waits until an activity start is recorded.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Photos", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void typingFiltersTheHomeEntriesByWordPrefix() throws Exception {
        storeLogin("stored-token");
        main activity = start();
        Adapter adapter = main.getGridView(activity).getAdapter();
        ((Filterable) adapter).getFilter().filter("SH");
        TestServer.await(() -> adapter.getCount() == 2);
        assertEquals(List.of("Shop", "Shake"), titles(adapter));

        ((Filterable) adapter).getFilter().filter("");
        TestServer.await(() -> adapter.getCount() == 11);
        assertEquals(11, adapter.getCount());
    }

    @Test
    public void backAtTheHomeScreenAsksBeforeExiting() throws Exception {
        storeLogin("stored-token");
        main activity = start();
        // true means main consumed the back key instead of finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = dialogSaying(activity.getString(R.string.warnstring5));
        assertNotNull(exit);
        // The negative button keeps the app open.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        // No result was set, so the code stays 0.
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    @Test
    public void homePageAlertLetsTheScriptGoOnWhenClosed() throws Exception {
        storeLogin("stored-token");
        WebView webView = main.getWebView(start());
        // The callback is empty; getResult reports whether the alert was confirmed.
        JsResult result = new JsResult(r -> { });
        // true means main shows its own dialog for the alert and answers the result itself.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "", "Saved", result));
        // Closing that dialog must confirm the result, or the page's script would stay blocked.
        dialogSaying("Saved").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.getResult());
    }

    @Test
    public void serverDownOffersRetryAndRetryLoadsTheHome() throws Exception {
        storeLogin("stored-token");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The API host's requests now go to a port with no listener and fail.
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        main activity = start();
        // The load failure shows an error dialog whose positive button is Retry.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertEquals(activity.getString(R.string.retry), error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The splash stays up while nothing has loaded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());

        // Restores the proxy first, so the retry can succeed.
        System.setProperty("http.proxyPort", String.valueOf(TestServer.get().port()));
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry starts a new load at once.
        assertTrue(main.isLoading(activity));
        AppRunner.awaitLoad(activity);
        assertEquals(11, main.getGridView(activity).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
    }
}
