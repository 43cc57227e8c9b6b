/*
 * Tests share items of action types 104 and 105 sent through
 * ActionDispatcher.handleActivityAction. WXAPIFactory's test hooks control whether the app counts
 * as installed and expose the last request sent. When it is not installed, the install message
 * dialog appears and the last request stays the same object. When it is installed, the test polls
 * until a new request appears and checks its scene, title and transaction. The answer activity,
 * WXEntryActivity, is then run and its toast is checked. A thumbnail that fails to load must not
 * stop the share.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** WeChat sharing (action types 104 and 105) through the dispatcher, with WeChat absent and present. */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {

    @After
    public void tearDown() {
        // The installed flag is static, so it is reset to keep later tests in the not-installed
        // state that the first test expects.
        WXAPIFactory.setAppInstalled(false);
    }

    private static ActionItem shareItem(int type) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.title = "Shared page";
        item.description = "Read this";
        item.sourceId = "http://api.appbuilder.example/page/1";
        return item;
    }

    @Test
    public void withoutWeChatTheInstallMessageShowsAndNothingIsSent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The previous request is kept so that assertSame can check by identity that no new
        // request, even an equal one, was sent.
        BaseReq before = WXAPIFactory.getLastRequest();
        ActionDispatcher.handleActivityAction(activity, shareItem(104), null);
        // Runs the main-thread tasks posted by the dispatcher, so the dialog exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msg_share_installwx), shadowOf(dialog).getMessage().toString());
        assertSame(before, WXAPIFactory.getLastRequest());
    }

    @Test
    public void withWeChatTheMomentsRequestIsSentAndItsAnswerToasted() throws Exception {
        WXAPIFactory.setAppInstalled(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionDispatcher.handleActivityAction(activity, shareItem(105), null);
        BaseReq before = WXAPIFactory.getLastRequest();
        // Waits up to 100 rounds, each running pending and delayed UI tasks and then sleeping 20
        // ms, until the last request differs from the one captured.
        for (int i = 0; i < 100 && WXAPIFactory.getLastRequest() == before; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(20);
        }

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
        // Type 105 gives scene 1, while type 104 gives scene 0 in the thumbnail test.
        assertEquals(1, req.scene);
        assertEquals("Shared page", req.message.title);
        // The transaction id begins with "webpage", which marks it as a web-page share.
        assertTrue(req.transaction.startsWith("webpage"));

        // The reply to the share arrives as a started-activity intent addressed to
        // WXEntryActivity.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Running WXEntryActivity with that intent makes it handle the reply and show
        // errcode_success as a toast.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        assertEquals(activity.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThumbnailThatFailsToLoadStillSendsTheShare() throws Exception {
        // Gets the shared TestServer before the share, as WebModesTest does in its setup.
        TestServer.get();
        WXAPIFactory.setAppInstalled(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionItem item = shareItem(104);
        // The share carries an image address that fails to load.
        item.imageUrl = "http://apiimg.appvendor.example/img/missing.png";
        BaseReq before = WXAPIFactory.getLastRequest();
        ActionDispatcher.handleActivityAction(activity, item, null);
        for (int i = 0; i < 100 && WXAPIFactory.getLastRequest() == before; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(20);
        }

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
        // A new request object shows that the share was sent and that the poll did not simply run
        // out.
        assertNotSame(before, req);
        assertEquals(0, req.scene);
        assertEquals("Shared page", req.message.title);
    }
}
