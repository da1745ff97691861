/* Stand-in for the Tencent lbssearch web-service SDK (com.tencent.lbssearch): a point in
 * degrees. */
package com.tencent.lbssearch.object;

public class Location {

    public float lat;
    public float lng;

    public Location(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return lat + "," + lng;
    }
}
