package com.brilevio.amazon.client2231547;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.CheckNewBinder;

/**
 * Polling push (PushType "http"): sets the repeating alarm that makes CheckAlarmReceiver ask the
 * server for new content.
 */
public class CheckNewService extends Service {
    /** Time between two checks. */
    static final long CHECK_INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private final CheckNewBinder binder = new CheckNewBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The same PendingIntent each time, so a second start replaces the alarm instead of adding one.
        PendingIntent check = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),
                CHECK_INTERVAL, check);
        return START_STICKY;
    }
}
