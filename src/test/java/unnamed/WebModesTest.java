/*
 * Checks the two web modes that the app's configuration can select, using data served by
 * TestServer. setUp stores a loginstr value in the "login" preferences and turns off the network
 * location provider. startIn puts a WebModeInfo map into the served app Config, runs main until it
 * starts an activity, and then puts the previous value back. Mode 1 opens HtmlModeActivity: its
 * toolbar buttons drive the WebView history, Back on the first page asks before leaving, and in
 * full screen a draggable panel stands in the toolbar's place until it is tapped. Mode 2 opens
 * PhoneGap, whose plugin turns actionitem: and actiongroup: links into started action items.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.brilevio.amazon.client2231547.HtmlModeActivity;
import com.brilevio.amazon.client2231547.PhoneGap;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;
import com.google.zxing.client.android.CaptureActivity;

import java.util.Map;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The configuration's web modes on the stand-in server: 1 the web page shell, 2 the PhoneGap page and its plugin. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class WebModesTest {

    @Before
    public void setUp() {
        TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "stored-token").commit();
        // LocationClient asks only enabled providers for fixes, so with the network provider off
        // it registers no updates from it.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** Starts main with the server's WebModeInfo set to webMode; returns the activity it starts. */
    private static Intent startIn(Map<String, Object> webMode) throws InterruptedException {
        // Both casts assume TestServer keeps its data as mutable maps, because the Config map is
        // changed in place.
        Map<String, Object> config = (Map<String, Object>) ((Map<String, Object>) TestServer.get().data.get("app")).get("Config");
        // put returns the value it replaces, and that value is kept so the finally block can
        // restore it.
        Object nativeMode = config.put("WebModeInfo", webMode);
        try {
            // The full lifecycle up to visible lets main load the configuration and start the
            // activity for the mode.
            main activity = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
            // peekNextStartedActivity does not consume the intent, so getNextStartedActivity can
            // still return it after the wait.
            TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            return shadowOf(activity).getNextStartedActivity();
        } finally {
            // The Config map is shared with later tests, so it is restored even when the wait
            // fails.
            config.put("WebModeInfo", nativeMode);
        }
    }

    @Test
    public void webModeOneOpensTheConfiguredPageWithAWorkingToolbar() throws Exception {
        String page = "http://api.appbuilder.example/about.html";
        Intent intent = startIn(Map.of("Kind", 1, "PagePath", page));
        assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
        // The mode arrives as a serializable WebModeInfo extra, and its kind field is read from
        // the map's Kind value.
        assertEquals(1, ((WebModeInfo) intent.getSerializableExtra("WebModeInfo")).kind);

        HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
        WebView web = html.webView;
        ShadowWebView shadow = shadowOf(web);
        // The activity loads PagePath unchanged.
        assertEquals(page, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, html.findViewById(R.id.toolbar).getVisibility());

        // the page, then a link followed from it
        shadow.pushEntryToHistory(page);
        // Two history entries let both back and forward act; each button click below must reach
        // the WebView exactly once.
        shadow.pushEntryToHistory("http://api.appbuilder.example/next.html");
        html.findViewById(R.id.back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        html.findViewById(R.id.forward).performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        html.findViewById(R.id.refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        // on the first page Back asks before leaving; Cancel stays
        web.goBack();
        // onKeyDown returns true, which means it consumed Back and showed the warnstring5 dialog
        // instead of finishing the activity.
        assertTrue(html.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(html.getString(R.string.warnstring5), shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal that the click posted before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(html.isFinishing());
    }

    @Test
    public void fullScreenWebModeDragsItsPanelAndATapBringsTheToolbarBack() throws Exception {
        // The mode is built directly and sent in an explicit intent, so main and the server are
        // not involved here.
        WebModeInfo mode = new WebModeInfo(null);
        mode.kind = 1;
        mode.fullScreen = true;
        mode.pagePath = "http://api.appbuilder.example/about.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlModeActivity.class).putExtra("WebModeInfo", mode);
        HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
        View toolbar = html.findViewById(R.id.toolbar);
        View panel = html.findViewById(R.id.paneltoolbar);
        // Full-screen mode starts with the toolbar hidden.
        assertEquals(View.GONE, toolbar.getVisibility());

        // dragging the panel moves it and leaves the toolbar hidden; a tap brings the toolbar back
        int[][] drag = { { MotionEvent.ACTION_DOWN, 100 }, { MotionEvent.ACTION_MOVE, 300 }, { MotionEvent.ACTION_UP, 300 } };
        // Each step is a MotionEvent at x 10 and y from the table, a 200 px drag from 100 to 300.
        for (int[] step : drag) {
            panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
        // A drag does not count as a tap, so the toolbar stays hidden.
        assertEquals(View.GONE, toolbar.getVisibility());
        // A down and an up at the same point with no move in between form a tap.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // Showing the toolbar hides the panel, so only one of them is visible at a time.
        assertEquals(View.GONE, panel.getVisibility());

        // the page's alert holds its script until closed
        JsResult result = new JsResult(r -> { });
        // onJsAlert returns true because the alert is shown as a native dialog, and the JsResult
        // is answered only when that dialog closes.
        assertTrue(shadowOf(html.webView).getWebChromeClient().onJsAlert(html.webView, mode.pagePath, "Saved", result));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing through the negative button still confirms the result, which lets the page's
        // script continue.
        assertTrue(result.getResult());
    }

    @Test
    public void webModeTwoLoadsThePhoneGapPageWhosePluginOpensActionItems() throws Exception {
        // A relative PagePath is given for mode 2.
        Intent intent = startIn(Map.of("Kind", 2, "PagePath", "index.html"));
        assertEquals(PhoneGap.class.getName(), intent.getComponent().getClassName());

        PhoneGap phoneGap = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        // The relative path resolves under the app's www asset folder.
        assertEquals("file:///android_asset/www/index.html", shadowOf(phoneGap.appView).getLastLoadedUrl());

        try (Scanner asset = new Scanner(phoneGap.getAssets().open("www/index.html"), "UTF-8")) {
            // The \A delimiter reads the whole asset at once, so the test checks that the shipped
            // page really contains the link it simulates.
            assertTrue(asset.useDelimiter("\\A").next().contains("href=\"actionitem:113\""));
        }
        // the page's link to item 113, the sample app's scan entry (type 103), goes to the plugin,
        // which loads the item and opens it: the scanner, with the item
        assertTrue(shadowOf(phoneGap.appView).getWebViewClient().shouldOverrideUrlLoading(phoneGap.appView, "actionitem:113"));
        // The plugin loads the item before starting its activity, so the test waits for the start.
        TestServer.await(() -> shadowOf(phoneGap).peekNextStartedActivity() != null);
        Intent scan = shadowOf(phoneGap).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The started CaptureActivity receives the whole ActionItem as a serializable extra.
        assertEquals("Scan", ((ActionItem) scan.getSerializableExtra("ActionItem")).title);

        // an action group link is run as the group's items: group 1 opens its first, the news list
        shadowOf(phoneGap.appView).getWebViewClient().shouldOverrideUrlLoading(phoneGap.appView, "actiongroup:1");
        TestServer.await(() -> shadowOf(phoneGap).peekNextStartedActivity() != null);
        // Group 1's first item has actionId 11, so that item is the one started.
        assertEquals(11, ((ActionItem) shadowOf(phoneGap).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
    }
}
