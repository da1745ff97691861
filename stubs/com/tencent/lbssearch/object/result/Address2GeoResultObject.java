/* Stand-in for the Tencent lbssearch web-service SDK (com.tencent.lbssearch): the answer of a
 * geocoding request. */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

public class Address2GeoResultObject extends BaseObject {

    public Address2GeoResult result;

    public static class Address2GeoResult {
        public Location location;
        public AddressComponent address_components;

        public static class AddressComponent {
            public String street;
        }
    }
}
