/* Stand-in for the Tencent lbssearch web-service SDK (com.tencent.lbssearch): answers offline,
 * from the request alone, posted to the main thread. Reverse geocoding returns the point it was
 * given, written as "lat,lng" for its address, with the area unknown ("") and no places around
 * it; geocoding finds a point only where the address text holds one ("lat,lng"), otherwise it
 * fails. */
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
