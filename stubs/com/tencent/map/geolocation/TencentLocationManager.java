/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation): answers location requests
 * with the location set through setLocation (for tests and runs), one fix per interval on the
 * requester's Looper until removeUpdates; with no location set, each answer carries an error. */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    /** Error code when no location is known. */
    public static final int ERROR_UNKNOWN = 404;

    private static TencentLocationManager instance;
    private static volatile Fix location;

    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** The device's location from now on (province as the area level names it). */
    public static void setLocation(double latitude, double longitude, String province) {
        location = new Fix(latitude, longitude, province);
    }

    /** Forgets the location: requests are answered with ERROR_UNKNOWN. */
    public static void clearLocation() {
        location = null;
    }

    /** Returns 0: the request is taken. */
    public synchronized int requestLocationUpdates(final TencentLocationRequest request,
                                                   final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        final Handler handler = new Handler(looper);
        handlers.put(listener, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Fix fix = location;
                if (fix == null) {
                    listener.onLocationChanged(null, ERROR_UNKNOWN, "no location");
                } else {
                    boolean withArea = request.requestLevel >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA;
                    listener.onLocationChanged(new Fix(fix.latitude, fix.longitude, withArea ? fix.province : null),
                            TencentLocation.ERROR_OK, "OK");
                }
                synchronized (TencentLocationManager.this) {
                    if (handlers.get(listener) == handler) {
                        handler.postDelayed(this, request.interval);
                    }
                }
            }
        });
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        Handler handler = handlers.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private static class Fix implements TencentLocation {
        final double latitude;
        final double longitude;
        final String province;

        Fix(double latitude, double longitude, String province) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getProvince() {
            return province;
        }
    }
}
