/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation): how often and how detailed
 * fixes are asked for. */
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    /** Fixes with only the coordinates. */
    public static final int REQUEST_LEVEL_GEO = 0;
    /** Fixes with the administrative area (province, city, district). */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    int requestLevel = REQUEST_LEVEL_GEO;
    long interval = 10000;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    /** Time between two fixes, in milliseconds. */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** A fix here carries no direction, so this changes nothing. */
    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        return this;
    }
}
