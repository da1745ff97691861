/* Stand-in for the Tencent raster map SDK (com.tencent.mapsdk.raster.model): where a marker added
 * to the map stands and how it looks. */
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    String title;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
