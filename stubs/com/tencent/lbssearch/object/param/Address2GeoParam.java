/* Stand-in for the Tencent lbssearch web-service SDK (com.tencent.lbssearch): a geocoding request
 * (address to point) within a region. */
package com.tencent.lbssearch.object.param;

public class Address2GeoParam {

    private String address;

    public Address2GeoParam address(String address) {
        this.address = address;
        return this;
    }

    /** The stand-in only reads points written in the address, so the region narrows nothing. */
    public Address2GeoParam region(String region) {
        return this;
    }

    public String getAddress() {
        return address;
    }
}
