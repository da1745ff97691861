/* Stand-in for the Tencent raster map SDK (com.tencent.tencentmap.mapsdk.map): the map's controls.
 * The stand-in map is a plain view without logo, scale bar or pinch zoom, so these settings change
 * nothing on it. */
package com.tencent.tencentmap.mapsdk.map;

public class UiSettings {

    UiSettings() {
    }

    public void setLogoPosition(int position) {
    }

    public void setScaleViewPosition(int position) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
