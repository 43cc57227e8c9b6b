/*
 * Drives TuisongService against a local PushServer under Robolectric and reads the results from
 * the shadow NotificationManager. connect() empties the service's static id queue, starts the
 * server on the port in R.string.PushPort, creates and starts the service, and requires one client
 * to connect; close() destroys the service before stopping the servers. The service reads frames
 * on its own thread, so each test sends a frame and then polls notification 1 until its text
 * matches. The second test also redirects the service to a second server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import cn.zhui.push.TuisongService;

import com.brilevio.amazon.client2231547.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import pushserver.PushServer;

/** J37: frames from the stand-in push server reach the notification through TuisongService. */
@RunWith(RobolectricTestRunner.class)
public class TuisongServiceTest {
    private PushServer server;
    private PushServer other;
    private ServiceController<TuisongService> service;
    private ShadowNotificationManager notifications;

    @Before
    public void connect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // messages is static and survives between tests; without clearing it, a keep-alive could
        // make the service fetch ids queued by an earlier test.
        TuisongService.messages.clear();
        server = new PushServer(Integer.parseInt(app.getString(R.string.PushPort))).start();
        // startCommand starts the reader thread only while none exists, and create() has already
        // stored the push token that run() binds before connecting.
        service = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
        // Nothing is pushed until the service has connected, so no frame is sent while no client
        // is listening.
        assertTrue(server.awaitClients(1, 5000));
    }

    @After
    public void close() throws Exception {
        // Destroying first sets running to false and interrupts the reader, so the thread exits
        // instead of sleeping and reconnecting once the servers stop.
        service.destroy();
        server.stop();
        // other is set only by the redirect test.
        if (other != null) {
            other.stop();
        }
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 s. TuisongService posts every message under id 1, so
     * each new one replaces the last, and only the content text shows which message arrived.
     */
    private Notification awaitNotification(String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Notification n = notifications.getNotification(1);
            if (n != null && text.equals(shadowOf(n).getContentText())) {
                return n;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no notification " + text);
    }

    @Test
    public void pushedMessageIsNotifiedWithItsItem() throws Exception {
        server.push("{\"NewContent\":\"Sale today\",\"ZhuiType\":2,\"ZhuiID\":7}");
        Notification n = awaitNotification("Sale today");
        // The notification's PendingIntent carries the frame's ZhuiID, here 7, as an int extra.
        assertEquals(7, shadowOf(n.contentIntent).getSavedIntent().getIntExtra("ZhuiID", 0));
    }

    @Test
    public void keepAliveListIsFetchedAndRedirectIsFollowed() throws Exception {
        server.queue("{\"NewContent\":\"Queued\",\"ZhuiType\":1,\"ZhuiID\":3}");
        awaitNotification("Queued");
        // Once the queued message has been fetched and notified, no announced id may remain in the
        // queue.
        assertEquals(0, TuisongService.messages.size());

        // Port 0 lets the system pick a free port, which port() reports for the redirect.
        other = new PushServer(0).start();
        server.redirect("127.0.0.1", other.port());
        assertTrue(other.awaitClients(1, 5000));
        // A frame with only NewContent still produces a notification.
        other.push("{\"NewContent\":\"After redirect\"}");
        awaitNotification("After redirect");
    }
}
