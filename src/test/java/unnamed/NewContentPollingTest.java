/*
 * Follows one new-content check end to end. Starting CheckNewService schedules an alarm whose
 * saved intent targets CheckAlarmReceiver. The test fires that receiver by hand, adds content on
 * TestServer and waits for the notification the receiver posts under id 1. The notification's
 * content intent starts AlarmAlert, whose positive button opens main on the added item and
 * finishes the alert. The receiver works off the test thread, so each step is polled rather than
 * asserted at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brilevio.amazon.client2231547.AlarmAlert;
import com.brilevio.amazon.client2231547.CheckAlarmReceiver;
import com.brilevio.amazon.client2231547.CheckNewService;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** J36: the alarm's check finds new content on the stand-in server, notifies, and the dialog opens it in main. */
@RunWith(RobolectricTestRunner.class)
public class NewContentPollingTest {
    @Test
    public void newContentIsNotifiedAndOpensInMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // startCommand(0, 1) passes no flags and start id 1; the service schedules the alarm
        // during this call.
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The alarm's PendingIntent keeps the intent it would deliver, so the test can fire the
        // receiver itself.
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(CheckAlarmReceiver.class.getName(), fire.getComponent().getClassName());

        // The first check only records the newest id; content added after it is new.
        TestServer.get();
        new CheckAlarmReceiver().onReceive(app, fire);
        String prefs = "com.brilevio.amazon.client2231547_preferences";
        // Waits up to 200 × 25 ms = 5 s for lastID to leave "0", showing the baseline was stored.
        for (int i = 0; i < 200 && app.getSharedPreferences(prefs, 0).getString("lastID", "0").equals("0"); i++) {
            Thread.sleep(25);
        }
        // totalNewCount is static and may hold earlier counts, so the check below is relative.
        int total = CheckAlarmReceiver.totalNewCount;
        Notification notification = null;
        String id = null;
        // The second notification replaces the first and opens its own item.
        for (String title : new String[] {"Fresh news", "Fresher news"}) {
            // The added item's ID is kept to match the extra that main receives at the end.
            id = (String) TestServer.get().addContent(11, title, "summary").get("ID");
            new CheckAlarmReceiver().onReceive(app, fire);
            // Polls notification 1 until its text shows this round's title, so the second round
            // sees the replacement.
            for (int i = 0; i < 200 && (notification == null || !title.equals(shadowOf(notification).getContentText())); i++) {
                Thread.sleep(25);
                notification = shadowOf(notifications).getNotification(1);
            }
        }
        assertEquals("Fresher news", shadowOf(notification).getContentText());
        String newMessage = "New " + app.getString(R.string.app_name) + " message";
        assertEquals(newMessage, shadowOf(notification).getContentTitle());
        // Each of the two added items raised the count by one.
        assertEquals(total + 2, CheckAlarmReceiver.totalNewCount);

        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        assertEquals(newMessage, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted work of the click so the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(alert).getNextStartedActivity();
        assertEquals(main.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("ZhuiType", 0));
        // The opened screen carries the ID of the last added item, the one the notification
        // announced.
        assertEquals(Integer.parseInt(id), opened.getIntExtra("ZhuiID", 0));
        assertTrue(alert.isFinishing());
    }
}
