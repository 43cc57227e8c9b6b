package com.brilevio.amazon.client2231547;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NewContentCheckThread;

/**
 * Fired by CheckNewService's alarm: checks the server for new content on a thread of its own,
 * which notifies through notificationManager.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
    /** New items reported since the app started. */
    public static int totalNewCount = 0;

    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        new NewContentCheckThread(this, context).start();
    }
}
