/* Stand-in for the Tencent lbssearch web-service SDK (com.tencent.lbssearch): the answer of a
 * reverse geocoding request. */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {

    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public AdInfo ad_info;
        /** Places around the point; null when they were not asked for. */
        public List<Poi> pois;

        public static class AdInfo {
            public String province;
            public String city;
            public String district;
        }

        public static class Poi {
            public String title;
            public String address;
            public Location location;
        }
    }
}
