// Stand-in for cn.zhui.push.TuisongService, the vendor's socket push client (outside code that no
// registry serves). It connects on a background thread with a plain java.net.Socket to the push
// server named by the string resources PushServer/PushPort, reads its frames (the 45-byte header
// and payload that unnamed.PushMessage parses), follows redirects (MSG_SYS_TOUCH), fetches the
// message ids that keep-alives announce (MSG_SYS_KEEPALIVE, queued in `messages` by PushPacket)
// with MSG_MSG_GET, and notifies each message received as the polling path does. Frames it sends
// use the same header with hand 1 and no md5. Its push token (main.tsid, 32 hex digits kept in its
// preferences) is bound at /apns/Bind through PushServiceStarter once per token before it connects.
// It is compiled with the app from stubs/java, beside the app's PushMessage and PushPacket it uses.
package cn.zhui.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.brilevio.amazon.client2231547.AlarmAlert;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.UUID;
import java.util.Vector;

import unnamed.AppUtils;
import unnamed.ContentInfo;
import unnamed.PushMessage;
import unnamed.PushPacket;
import unnamed.PushServiceStarter;

public class TuisongService extends Service implements Runnable {
    static final int HEADER = 45;
    static final short MSG_SYS_KEEPALIVE = 2, MSG_MSG_GET = 4;
    /** Wait before connecting again after the connection fails or ends. */
    static final long RETRY_DELAY = 30000;

    /** Message ids announced by keep-alives and not fetched yet (AppUtils elements). */
    public static Vector messages = new Vector();

    private Thread thread;
    private volatile boolean running;
    private volatile Socket socket;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = getSharedPreferences("tuisong", Context.MODE_PRIVATE);
        if (prefs.getString("token", "").equals("")) {
            prefs.edit().putString("token", UUID.randomUUID().toString().replace("-", "")).commit();
        }
        main.tsid = prefs.getString("token", "");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (thread == null) {
            running = true;
            thread = new Thread(this, "TuisongService");
            thread.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        if (thread != null) {
            thread.interrupt();
        }
        close();
        super.onDestroy();
    }

    public void run() {
        new PushServiceStarter(this).run();
        String host = getString(R.string.PushServer);
        int port = Integer.parseInt(getString(R.string.PushPort));
        while (running) {
            try {
                socket = new Socket(host, port);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                PushPacket packet;
                do {
                    byte[] frame = new byte[HEADER];
                    in.readFully(frame);
                    short length = (short) (((frame[43] & 0xff) << 8) | (frame[44] & 0xff));
                    frame = Arrays.copyOf(frame, HEADER + Math.max(length, 0));
                    in.readFully(frame, HEADER, frame.length - HEADER);
                    PushMessage message = new PushMessage();
                    message.parse(frame);
                    packet = message.payload;
                    if (packet != null && packet.message != null) {
                        notify(packet.message);
                    }
                    if (message.cmdId == MSG_SYS_KEEPALIVE) {
                        for (Object queued : messages.toArray()) {
                            send(out, new AppUtils((short) ((AppUtils) queued).messageId, MSG_MSG_GET, new byte[0]));
                        }
                    }
                } while (packet == null || packet.redirect != 1);
                AppUtils.logDebug("TuisongService", "redirect to " + packet.redirectIp + ":" + packet.redirectPort);
                host = packet.redirectIp;
                port = packet.redirectPort;
                close();
            } catch (IOException e) {
                AppUtils.logDebug("TuisongService", "connection: " + e);
                close();
                try {
                    Thread.sleep(RETRY_DELAY);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private static void send(DataOutputStream out, AppUtils message) throws IOException {
        out.writeByte(1);
        out.writeShort(1);
        out.writeShort(message.kind);
        out.writeShort((short) message.messageId);
        out.write(new byte[32]);
        out.writeInt(message.timestamp);
        out.writeShort(message.payload.length);
        out.write(message.payload);
        out.flush();
    }

    private void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    /** The notification of the polling path (NewContentCheckThread), for a pushed message. */
    private void notify(ContentInfo info) {
        Intent intent = new Intent(this, AlarmAlert.class);
        intent.putExtra("SCID", info.scid);
        intent.putExtra("SoftID", info.softId);
        intent.putExtra("NewLastID", info.newLastId);
        intent.putExtra("NewContent", info.newContent);
        intent.putExtra("ZhuiType", info.zhuiType);
        intent.putExtra("ZhuiID", info.zhuiId);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String appName = getString(R.string.app_name);
        Notification notification = new Notification(R.drawable.icon32x32, appName, System.currentTimeMillis());
        notification.defaults |= Notification.DEFAULT_SOUND;
        if (getSharedPreferences("com.brilevio.amazon.client2231547_preferences", Context.MODE_PRIVATE)
                .getBoolean("vibrate", false)) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(this, getString(R.string.new_) + appName + getString(R.string.message),
                info.newContent, contentIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
    }
}
