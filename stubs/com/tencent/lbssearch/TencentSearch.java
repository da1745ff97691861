/* Stand-in for the Tencent lbssearch web-service SDK (com.tencent.lbssearch): answers offline,
 * from the request alone, posted to the main thread. Reverse geocoding returns the point it was
 * given with no places around it: inside one of the few districts of AREAS it names that area
 * (province, city, district) and writes the address as city + district + "lat,lng"; elsewhere the
 * area is unknown ("") and the address is "lat,lng". Geocoding finds a point only where the
 * address text holds one ("lat,lng"), otherwise it fails. */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TencentSearch {

    private static final Pattern POINT = Pattern.compile("(-?\\d{1,2}(?:\\.\\d+)?)\\s*,\\s*(-?\\d{1,3}(?:\\.\\d+)?)");

    /** province, city, district, then the box: south, north, west, east (degrees). */
    private static final Object[][] AREAS = {
            {"北京市", "北京市", "朝阳区", 39.85, 40.05, 116.42, 116.65},
            {"北京市", "北京市", "海淀区", 39.90, 40.10, 116.20, 116.42},
            {"上海市", "上海市", "浦东新区", 31.15, 31.35, 121.50, 121.80},
            {"广东省", "深圳市", "南山区", 22.48, 22.60, 113.88, 113.99}};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, final HttpResponseListener listener) {
        Location location = param.getLocation();
        final Geo2AddressResultObject answer = new Geo2AddressResultObject();
        answer.message = "query ok";
        answer.result = new Geo2AddressResultObject.ReverseAddressResult();
        answer.result.address = location.toString();
        answer.result.ad_info = new Geo2AddressResultObject.ReverseAddressResult.AdInfo();
        answer.result.ad_info.province = "";
        answer.result.ad_info.city = "";
        answer.result.ad_info.district = "";
        for (Object[] area : AREAS) {
            if (location.lat >= (Double) area[3] && location.lat <= (Double) area[4]
                    && location.lng >= (Double) area[5] && location.lng <= (Double) area[6]) {
                answer.result.ad_info.province = (String) area[0];
                answer.result.ad_info.city = (String) area[1];
                answer.result.ad_info.district = (String) area[2];
                answer.result.address = area[1] + "" + area[2] + location;
            }
        }
        if (param.isGetPoi()) {
            answer.result.pois = new ArrayList<>();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(200, answer);
            }
        });
    }

    public void address2geo(final Address2GeoParam param, final HttpResponseListener listener) {
        String address = param.getAddress() == null ? "" : param.getAddress();
        final Matcher matcher = POINT.matcher(address);
        if (!matcher.find()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(404, "no point for address: " + param.getAddress(), null);
                }
            });
            return;
        }
        final Address2GeoResultObject answer = new Address2GeoResultObject();
        answer.message = "query ok";
        answer.result = new Address2GeoResultObject.Address2GeoResult();
        answer.result.location = new Location(Float.parseFloat(matcher.group(1)), Float.parseFloat(matcher.group(2)));
        answer.result.address_components = new Address2GeoResultObject.Address2GeoResult.AddressComponent();
        answer.result.address_components.street = "";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(200, answer);
            }
        });
    }
}
