/* Stand-in for the Tencent raster map SDK (com.tencent.mapsdk.raster.model): a marker on the map,
 * made by MapView.addMarker. Its info window is the view the map's InfoWindowAdapter gives (or
 * its title as text), shown on the map view until it is removed. */
package com.tencent.mapsdk.raster.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> owner;
    private final MapView mapView;
    private View infoWindow;
    private TencentMap.InfoWindowAdapter infoWindowAdapter;

    /** Made by the map view, which lists it in owner until it is removed. */
    public Marker(MarkerOptions options, List<Marker> owner, MapView mapView) {
        this.options = options;
        this.owner = owner;
        this.mapView = mapView;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    public void showInfoWindow() {
        hideInfoWindow();
        infoWindowAdapter = mapView.getMap().getInfoWindowAdapter();
        View view = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(this);
        if (view == null) {
            TextView title = new TextView(mapView.getContext());
            title.setText(options.title);
            view = title;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mapView.addView(view);
        infoWindow = view;
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            if (infoWindowAdapter != null) {
                infoWindowAdapter.onInfoWindowDettached(this, infoWindow);
            }
            infoWindow = null;
        }
    }

    public void remove() {
        hideInfoWindow();
        owner.remove(this);
    }
}
