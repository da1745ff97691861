/* Stand-in for the Tencent raster map SDK (com.tencent.mapsdk.raster.model): a circle on the map,
 * made by TencentMap.addCircle; it keeps what it was drawn with. */
package com.tencent.mapsdk.raster.model;

import java.util.List;

public class Circle {

    private final CircleOptions options;
    private final List<Circle> owner;
    private float zIndex;

    /** Made by the map, which lists it in owner until it is removed. */
    public Circle(CircleOptions options, List<Circle> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public LatLng getCenter() {
        return options.center;
    }

    /** In metres. */
    public double getRadius() {
        return options.radius;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }
}
