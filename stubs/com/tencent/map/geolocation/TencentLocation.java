/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation): one location fix. */
package com.tencent.map.geolocation;

public interface TencentLocation {

    /** Error code of a good fix. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getProvince();
}
