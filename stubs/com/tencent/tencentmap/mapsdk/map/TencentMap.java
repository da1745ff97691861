/* Stand-in for the Tencent raster map SDK (com.tencent.tencentmap.mapsdk.map): the map of a
 * MapView. It keeps the camera (centre, zoom) and the circles it was given, and reports every
 * camera change to the camera listener set at that time, posted to the main thread. */
package com.tencent.tencentmap.mapsdk.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        void onInfoWindowDettached(Marker marker, View view);
    }

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<Circle> circles = new ArrayList<>();
    private LatLng center = new LatLng(0, 0);
    private int zoom = 10;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapCameraChangeListener cameraChangeListener;

    TencentMap() {
    }

    /** The stand-in map draws no tiles, so there is no satellite layer to switch. */
    public void setSatelliteEnabled(boolean enabled) {
    }

    /** The stand-in map draws no tiles, so there is no traffic layer to switch. */
    public void setTrafficEnabled(boolean enabled) {
    }

    public void setCenter(LatLng latLng) {
        center = latLng;
        reportCamera(true);
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setZoom(int level) {
        zoom = level;
        reportCamera(true);
    }

    public int getZoomLevel() {
        return zoom;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Moves the centre by a drag of dx/dy pixels (256-pixel tiles at the current zoom); finished
     * is true when the finger is lifted.
     */
    void dragBy(float dx, float dy, LatLng from, boolean finished) {
        double degreesPerPixel = 360d / (256d * Math.pow(2, zoom));
        double latitude = from.getLatitude() + dy * degreesPerPixel * Math.cos(Math.toRadians(from.getLatitude()));
        double longitude = from.getLongitude() - dx * degreesPerPixel;
        center = new LatLng(Math.max(-85, Math.min(85, latitude)), longitude);
        reportCamera(finished);
    }

    private void reportCamera(final boolean finished) {
        final OnMapCameraChangeListener listener = cameraChangeListener;
        if (listener == null) {
            return;
        }
        final CameraPosition position = new CameraPosition(center, zoom);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCameraChange(position);
                if (finished) {
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }
}
