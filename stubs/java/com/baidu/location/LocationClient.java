// Stand-in for the Baidu location SDK's LocationClient: there is no Baidu location service here, so
// the fixes come from the platform's LocationManager (updates from each enabled provider, and the
// newest last known fix on request) and reach the registered listeners as BDLocations on the main
// thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String TAG = "LocationClient";
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (String provider : manager.getProviders(true)) {
            // The passive provider repeats the others' fixes.
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                manager.requestLocationUpdates(provider, 1000L, 0f, updates, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "no updates from " + provider, e);
            }
        }
    }

    public void stop() {
        if (started) {
            started = false;
            manager.removeUpdates(updates);
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Hands the newest last known fix of the enabled providers to the listeners. Returns 0 when one
     * is on its way, 1 when the client is not started and 2 when there is no fix.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (SecurityException e) {
                Log.w(TAG, "no last fix from " + provider, e);
            }
        }
        if (newest == null) {
            return 2;
        }
        final Location fix = newest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(fix);
            }
        });
        return 0;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(),
                location.getAccuracy(), location.getBearing());
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(fix);
        }
    }
}
