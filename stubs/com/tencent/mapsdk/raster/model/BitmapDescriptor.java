/* Stand-in for the Tencent raster map SDK (com.tencent.mapsdk.raster.model): the image of a
 * marker, here the drawable resource it comes from. */
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
