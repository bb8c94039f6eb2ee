// Stand-in for AMap location (com.amap.api.location.AMapLocationClient): the device's position
// comes from Android's LocationManager (GPS provider), which a Robolectric test sets through
// ShadowLocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AMapLocationClient {

    private static final String TAG = "AMapLocationClient";

    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener fixListener = new LocationListener() {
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

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            throw new IllegalStateException("no location service");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for GPS fixes at the option's interval, on the main thread. A last known fix, if there
     * is one, is delivered first.
     */
    public void startLocation() {
        if (started) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval,
                    0f, fixListener, Looper.getMainLooper());
            started = true;
            final Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(last);
                    }
                });
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // On a refused permission or an unknown provider, this stub only logs, and the
            // listener never hears about it. AMap's own client instead reports a failed start to
            // the listener as an AMapLocation carrying a non-zero error code.
            Log.e(TAG, "cannot start location: " + e);
        }
    }

    /** Asks for no more fixes. */
    public void stopLocation() {
        locationManager.removeUpdates(fixListener);
        started = false;
    }

    /** Stops and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (listener != null && location != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    }
}
