/*
 * Lets the user pick a shop location on a Tencent map and returns it to the calling screen as a
 * ShopMapBean. The start point comes from coordinates passed in the intent or, when those are
 * empty, from a single device location fix. Each point is reverse-geocoded, and the result plus
 * nearby POIs fill the list under the map. The first entry is selected and geocoded again to
 * become the pending result. Typed searches use forward geocoding with the chosen region as a
 * prefix, and map drags re-run the reverse lookup. The requestBean field holds the pending result,
 * while selectAddress and firstInto decide whether a finished camera move should start a new
 * lookup.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.shop.adapter.MapPoiAdapter;
import com.quanoto.automini.merchant.shop.bean.ShopMapBean;
import com.quanoto.automini.merchant.shop.callback.ShopBasicCallBack;
import com.quanoto.automini.merchant.shop.selectaddress.SelectAddressPopupWindow;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapActivity;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

public class ShopAddressMapActivity extends MapActivity implements ShopBasicCallBack, TencentLocationListener, TencentMap.OnMapCameraChangeListener {

    /**
     * Extra keys written by newIntent and read back in initViewsAndEvents; both sides must use
     * these same constants.
     */
    private final static String LATITUDE = "latitude";
    private final static String LONGITUDE = "longitude";
    private final static String DETAILADDRESS = "detailAddress";
    private final static String PROVINCE = "province";
    private final static String LOCATION_CITY = "location_city";
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.tv_city_location)
    TextView tvCityLocation;
    @BindView(R.id.mapsearch)
    EditText mapSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.maplist)
    ListView maplist;

    private String province;
    private String city;
    private String address;
    private MarkerOptions markerOptions;
    private MarkerOptions marker;

    private MapPoiAdapter adapter;
    private List<ShopMapBean> mList;
    private ShopBasicCallBack callBack;
    private TencentMap tencentMap;

    /**
     * Pending result returned on confirm; it is replaced as a whole by requestBean(ShopMapBean)
     * after each lookup, and patched field by field when a list row is tapped.
     */
    private ShopMapBean requestBean = new ShopMapBean();

    /**
     * Set when a list row is tapped, so the camera move caused by centering on that row does not
     * start a fresh reverse lookup; onCameraChangeFinish clears it.
     */
    private boolean selectAddress = false;
    /**
     * True right after loadData, so the first camera-finish event, from the initial centering, is
     * swallowed; onCameraChangeFinish clears it.
     */
    private boolean firstInto = true;
    /**
     * Last map center that was reverse-geocoded after a drag; it starts at (0,0), so any real
     * first target differs from it.
     */
    private LatLng oldLatLng = new LatLng(0, 0);
    @BindView(R.id.title_bar)
    CommonTitleView titleView;

    /**
     * Kept as strings; loadData treats "" as no coordinates and otherwise parses them with
     * Double.parseDouble, so they must hold decimal text.
     */
    private String mLongitude;
    private String mLatitude;
    private TencentLocationManager mLocationManager;
    private String detailAddress;

    /**
     * Builds the launch intent; values go in as plain strings, and a null value comes back as ""
     * because initViewsAndEvents reads each key with an empty default.
     */
    public static Intent newIntent(Activity activity, String longitude, String latitude, String address, String province, String city) {
        Intent intent = new Intent(activity, ShopAddressMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LONGITUDE, longitude);
        bundle.putString(LATITUDE, latitude);
        bundle.putString(DETAILADDRESS, address);
        bundle.putString(PROVINCE, province);
        bundle.putString(LOCATION_CITY, city);
        intent.putExtras(bundle);
        return intent;
    }

    private LocationManager lm;

    /**
     * Must run after ButterKnife.bind, since it uses the bound views. Zoom 18 and the camera
     * listener are set before loadData, so the first centering already reports through
     * onCameraChangeFinish.
     */
    public void initViewsAndEvents() {
        mLocationManager = TencentLocationManager.getInstance(this);

        callBack = this;
        tencentMap = mapview.getMap();
        tencentMap.setZoom(18);
        tencentMap.setOnMapCameraChangeListener(this);
        // Coordinates stay empty until a lookup fills them, so confirming before any result
        // returns a bean without a position.
        requestBean.setLongitude("");
        requestBean.setLatitude("");

        titleView.setTitleMsg("位置");
        titleView.setRightText(R.string.common_sure);
        titleView.showDivider(false);
        titleView.setLeftTextLeftDrawable(0);
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                try {

                    // Strips everything up to and including the district from the full address, so
                    // the caller gets only the street part. Example: address "ProvCityDistXRoad 1"
                    // with raion "DistX" gives index 8; adding length 5 gives 13, leaving "Road
                    // 1". A null raion, or one not found in the address, leaves the address
                    // unchanged.
                    String address = requestBean.getAddress();
                    String raion = requestBean.getRaion();
                    int index = raion == null ? -1 : address.indexOf(raion);
                    if (index < 0) {
                        requestBean.setAddress(address);
                    } else {
                        index += raion.length();
                        String addressStr = address.substring(index, address.length());
                        requestBean.setAddress(addressStr);
                    }


                    // Result code 200 and ShopBasicAddressActivity.resultIntent carry the bean
                    // back to the caller. Any exception above, such as a null address, is caught
                    // and the page stays open.
                    setResult(200, ShopBasicAddressActivity.resultIntent(ShopAddressMapActivity.this, requestBean));

                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        // getString with a default turns missing or null extras into "", which loadData relies on
        // to choose between the passed-in point and a device fix.
        mLongitude = bundle.getString(LONGITUDE, "");
        mLatitude = bundle.getString(LATITUDE, "");
        detailAddress = bundle.getString(DETAILADDRESS, "");
        province = bundle.getString(PROVINCE, "");
        city = bundle.getString(LOCATION_CITY, "");

        // Seeds the pending address, so confirming before any lookup returns the address that was
        // passed in.
        requestBean.setAddress(bundle.getString(DETAILADDRESS, ""));

        tvCityLocation.setText(province);
        // address is the text prefix for searches; it starts as the passed city and becomes
        // province+city+area once the region picker is used.
        address = city;

        mList = new ArrayList<>();
        markerOptions = new MarkerOptions();

        // Two icons for the search box: the unselected one shows while the box is empty and
        // unfocused, the selected one while it has focus or text.
        final Drawable noDrawable = getResources().getDrawable(R.mipmap.map_search_noselect);
        final Drawable drawable = getResources().getDrawable(R.mipmap.map_search_select);
        mapSearch.setCompoundDrawablesWithIntrinsicBounds(noDrawable, null, null, null);
        mapSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME search action is handled. A non-empty query hides the keyboard,
                // clears selectAddress, geocodes prefix plus query and returns false. An empty
                // query returns true, consuming the action with nothing else done.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mapSearch.getText().length() > 0) {
                        hideKeyboard();
                        selectAddress = false;
                        geocoder(address + mapSearch.getText().toString(), requestBean);
                    } else {
                        handled = true;
                    }
                }
                return handled;
            }
        });
        mapSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    mapSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    hideKeyboard();
                    // On focus loss the selected icon stays if text remains, so a filled box keeps
                    // its highlighted look.
                    if (mapSearch.getText().length() <= 0) {
                        mapSearch.setCompoundDrawablesWithIntrinsicBounds(noDrawable, null, null, null);
                    }

                }
            }
        });

        // The GPS dialog does not block loading: loadData runs right away whether or not the
        // provider is on.
        checkLocation();
        loadData();
    }

    /**
     * 判断GPS是否开启
     */
    private void checkLocation() {

        //获取系统服务LOCATION_SERVICE
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启，如果没有则提示去设置
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The dialog either opens system location settings, leaving this page open behind it, or
        // closes the page on cancel.
        if (!ok) {
            DialogManager.getInstance().creatConfirmDialog(this, "定位服务未开启")
                    .setContent("请在系统设置-隐私-定位服务中允许示例店铺使用定位服务")
                    .setConfirm("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 跳转到定位设置界面
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }).setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }).show();

        }
    }

    /**
     * Returns true when the touch falls outside the given EditText's on-window bounds. It returns
     * false inside those bounds, or when the view is null or not an EditText. Edge pixels count as
     * outside because the comparisons are strict.
     */
    public boolean isClickEt(View view, MotionEvent event) {
        boolean isClick = false;
        if (view != null && view instanceof EditText) {
            // getLocationInWindow fills [x, y] with the view's top-left corner, which is then
            // compared with the event's window-relative coordinates.
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1],
                    right = left + view.getWidth(),
                    bottom = top + view.getHeight();
            if (event.getX() > left && event.getX() < right &&
                    event.getY() > top && event.getY() < bottom) {
                isClick = false;
            } else {
                isClick = true;
            }
        }
        return isClick;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each finger-down outside the focused EditText the keyboard is hidden; the event is
        // then dispatched normally, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isClickEt(view, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the decor view's token, so it closes the keyboard whichever view currently has
            // focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Entry point of the lookup chain. With both coordinates set, it centers the map and runs a
     * type 1 reverse lookup with isSearch false, so the geocoded bean itself becomes the pending
     * result. Otherwise it requests a device location fix, which later calls loadData(true).
     */
    public void loadData() {

        firstInto = true;
        if (!mLatitude.equals("") && !mLongitude.equals("")) {
            LatLng latLng = new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
            setMarker(latLng);
            setAddress(requestBean, false, mLongitude, mLatitude, 1, false, detailAddress, detailAddress);
        } else {

            getLatlng();
        }
    }


    /**
     * Same as loadData() but passes isSearch true, so after the type 1 lookup requestBean(...)
     * receives the current requestBean rather than the geocoded one; the type 2 lookup that
     * follows replaces it. Called from onLocationChanged.
     */
    public void loadData(boolean needAddress) {
        firstInto = true;

        if (!mLatitude.equals("") && !mLongitude.equals("")) {
            LatLng latLng = new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
            setMarker(latLng);
            setAddress(requestBean, true, mLongitude, mLatitude, 1, needAddress, detailAddress, detailAddress);
        } else {

            getLatlng();
        }
    }

    private void getLatlng() {
        // Runtime permission is needed only from API 23. The decision rests on coarse location
        // alone, though all three permissions are requested together with request code 0; the
        // answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            if (checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS, 0);

            } else {

                // Admin-area level with a 500 ms interval, delivered on the main thread;
                // onLocationChanged removes the listener after the first fix, so this acts as a
                // single request.
                mLocationManager.requestLocationUpdates(
                        TencentLocationRequest.create()
                                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                                .setInterval(500)
                                .setAllowDirection(true),
                        this,
                        getMainLooper());
            }
        } else {

            mLocationManager.requestLocationUpdates(
                    TencentLocationRequest.create()
                            .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                            .setInterval(500)
                            .setAllowDirection(true),
                    this,
                    getMainLooper());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 请求被中断时grantResults为空，按拒绝处理
        if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
            CommonUtils.showToast("请开启定位");
            mLocationManager.removeUpdates(this);
        } else {
            mLocationManager.requestLocationUpdates(
                    TencentLocationRequest.create()
                            .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                            .setInterval(500)
                            .setAllowDirection(true),
                    this,
                    getMainLooper());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address_map);
        ButterKnife.bind(this);
        initViewsAndEvents();

    }

    @Override
    protected void onDestroy() {
        // Stops location callbacks, so a fix arriving after the page closes does not reach
        // destroyed views.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Required by ShopBasicCallBack; this screen takes no action on it.
     */
    @Override
    public void localizeAddress(String address, String province, String city, String str) {

    }

    /**
     * Receives results from the listener in setAddress. Type 1 is a full list, with the current
     * point first and then nearby POIs; type 2 is the one-bean result of re-geocoding the selected
     * row.
     */
    @Override
    public void poiList(List<ShopMapBean> poiList, int type) {

        switch (type) {
            case 1:
                // mList and the adapter are given the same list reference here, so positions in
                // the click handler index both alike.
                mList = poiList;
                if (adapter == null) {
                    adapter = new MapPoiAdapter(ShopAddressMapActivity.this, poiList);
                    maplist.setAdapter(adapter);
                } else {

                    adapter.setDataList(poiList);
                    adapter.notifyDataSetChanged();
                }
                // Re-registered on every type 1 result; each registration replaces the previous
                // listener.
                maplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Single select: all flags are cleared, then the tapped row is marked.
                        // Only the address and coordinates of the pending bean change; province,
                        // city and district keep their earlier values, so the confirm-time
                        // district stripping still uses the old district.
                        List<ShopMapBean> list = adapter.getDataList();
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        list.get(position).setSelect(true);
                        adapter.setDataList(list);
                        ShopMapBean bean = mList.get(position);
                        // Set before centering, so the next onCameraChangeFinish is ignored
                        // instead of starting a new reverse lookup that would rebuild the list.
                        selectAddress = true;
                        requestBean.setAddress(bean.getAddress());
                        requestBean.setLatitude(bean.getLatitude());
                        requestBean.setLongitude(bean.getLongitude());
                        LatLng latLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
                        setMarker(latLng);
                        adapter.notifyDataSetChanged();
                    }
                });
                if (maplist != null) {
                    // Auto-selects the first row, which is the geocoded center point, and
                    // re-geocodes it as type 2; that result replaces requestBean through
                    // requestBean(...). An empty list leaves both the selection and the pending
                    // result as they were.
                    if (poiList.size() > 0) {
                        for (int i = 0; i < poiList.size(); i++) {
                            poiList.get(i).setSelect(false);
                        }
                        poiList.get(0).setSelect(true);
                        adapter.setDataList(poiList);
                        ShopMapBean bean = mList.get(0);
                        setAddress(requestBean, false, bean.getLongitude(), bean.getLatitude(), 2, true, "", bean.getAddress());
                    }
                }
                break;
            // Type 2 only redraws the list through notifyDataSetChanged; the data the adapter
            // holds is not replaced.
            case 2:
                LatLng latLng = new LatLng(Double.parseDouble(poiList.get(0).getLatitude()), Double.parseDouble(poiList.get(0).getLongitude()));
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Only moves the camera center; nothing is drawn here, so the picked point is the map's
     * center.
     */
    private void setMarker(LatLng latLng) {
        tencentMap.setCenter(latLng);
    }

    @Override
    public void requestBean(ShopMapBean bean) {
        // Replaces the pending result object rather than its fields, so edits made to the previous
        // bean are dropped.
        requestBean = bean;
        Log.e("------", "111longitude+" + requestBean.getLongitude() + "latitude+" + requestBean.getLatitude());
    }

    /**
     * Reverse-geocodes the given latitude and longitude and reports through callBack: type 1 sends
     * the point plus nearby POIs, type 2 sends the point alone. For type 1, isSearch picks which
     * bean goes to requestBean(...): the passed-in bean when true, the freshly geocoded one when
     * false.
     */
    private void setAddress(final ShopMapBean bean, final boolean isSearch, final String longitude, final String latitude, final int type, final boolean needAddress, final String detailAddress, final String otherAddress) {

        // Latitude comes first, matching how str2Coordinate splits the text. Example: latitude
        // "22.54" and longitude "113.93" give "22.54,113.93". If the text cannot be parsed, no
        // request is made and no callback runs.
        String lola = latitude + "," + longitude;
        Location location = str2Coordinate(this, lola);
        if (location != null) {

            // The lookup runs asynchronously, so overlapping calls can return in any order, and
            // the last reply to arrive sets the list and requestBean.
            TencentSearch tencentSearch = new TencentSearch(this);//腾讯地图
            Geo2AddressParam param = new Geo2AddressParam().
                    location(location).get_poi(true);
            tencentSearch.geo2address(param, new HttpResponseListener() {

                @Override
                public void onSuccess(int arg0, BaseObject arg1) {
                    if (arg1 == null) {
                        return;
                    }

                    Geo2AddressResultObject obj = (Geo2AddressResultObject) arg1;
                    // A new bean, separate from the activity field of the same name, carrying the
                    // requested coordinates, the reverse-geocoded province, city and district, and
                    // the full address.
                    ShopMapBean requestBean = new ShopMapBean();
                    requestBean.setLongitude(longitude);
                    requestBean.setLatitude(latitude);
                    requestBean.setProvince(obj.result.ad_info.province);
                    requestBean.setCity(obj.result.ad_info.city);
                    requestBean.setRaion(obj.result.ad_info.district);
                    requestBean.setAddress(obj.result.address);
                    if (needAddress) {

                    }
                    switch (type) {
                        case 1:
                            List<ShopMapBean> poiList = new ArrayList<>();

                            // POI results are used only when the reply contains a POI list;
                            // without one, type 1 reports nothing at all.
                            if (obj != null && obj.result != null && obj.result.pois != null) {
                                for (int i = 0; i < obj.result.pois.size(); i++) {
                                    Geo2AddressResultObject.ReverseAddressResult.Poi poi = obj.result.pois.get(i);
                                    ShopMapBean bean = new ShopMapBean();
                                    bean.setTitle(poi.title.toString());
                                    bean.setAddress(poi.address.toString());
                                    bean.setLatitude(String.valueOf(poi.location.lat));
                                    bean.setLongitude(String.valueOf(poi.location.lng));
                                    poiList.add(bean);
                                }
                                // The geocoded point is inserted at index 0, so it is the row that
                                // poiList auto-selects.
                                poiList.add(0, requestBean);
                                callBack.poiList(poiList, type);
                                // Here bean is the method parameter again, because the loop's
                                // local of the same name goes out of scope when the loop ends.
                                if (isSearch) {
                                    callBack.requestBean(bean);
                                } else {
                                    callBack.requestBean(requestBean);
                                }
                            }
                            break;

                        case 2:
                            // The one-element list goes to poiList as type 2, and the geocoded
                            // bean becomes the pending result.
                            LogUtils.e("requestBean--address-->" + requestBean.getAddress());
                            List<ShopMapBean> newList = new ArrayList<>();
                            newList.add(requestBean);
                            callBack.poiList(newList, type);
                            callBack.requestBean(requestBean);
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onFailure(int arg0, String arg1, Throwable arg2) {
                    // The SDK's error message is shown as a toast; the list and the pending result
                    // stay unchanged.
                    CommonUtils.showToast(arg1);
                }
            });
        }
    }


    /**
     * Parses "lat,lng" into a search Location. Text without a comma, or with a part that cannot be
     * parsed, shows a toast and returns null. Values become float, so coordinates keep about seven
     * significant digits: "22.543210,113.934567" is sent as roughly 22.54321 and 113.93457.
     */
    private Location str2Coordinate(Context context, String str) {
        if (!str.contains(",")) {
            Toast.makeText(context, "经纬度用\",\"分割", Toast.LENGTH_SHORT).show();
            return null;
        }
        float lat, lng;
        // Only the first two parts are read, so any further comma-separated parts are ignored.
        String[] strings = str.split(",");
        try {
            lat = Float.parseFloat(strings[0]);
            lng = Float.parseFloat(strings[1]);
        } catch (NumberFormatException e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            return null;
        }
        return new Location(lat, lng);
    }

    /**
     * Forward-geocodes the search text with the region fixed to "中国", then centers on the hit and
     * runs a type 1 reverse lookup with isSearch true. The bean passed here therefore goes to
     * requestBean(...) until the type 2 lookup of the first row replaces it.
     */
    private void geocoder(String address, final ShopMapBean requestBean) {
        TencentSearch tencentSearch = new TencentSearch(this);
        // The query arrives as prefix and text joined with no separator: prefix "CityA" and text
        // "Road 5" give "CityARoad 5".
        Address2GeoParam param = new Address2GeoParam().
                address(address).region("中国");
        tencentSearch.address2geo(param, new HttpResponseListener() {

            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                if (arg1 == null) {
                    return;
                }
                Address2GeoResultObject obj = (Address2GeoResultObject) arg1;
                LogUtils.e("geocoder-->" + obj.result.location.toString());
                LatLng latLng = new LatLng(obj.result.location.lat, obj.result.location.lng);
                setMarker(latLng);
                setAddress(requestBean, true, String.valueOf(obj.result.location.lng), String.valueOf(obj.result.location.lat), 1, true, "", obj.result.address_components.street);
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                CommonUtils.showToast(arg1);
            }
        });
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Any error code shows a toast and stops updates; no lookup starts.
        if (i != TencentLocation.ERROR_OK) {
            CommonUtils.showToast("请开启定位");
            mLocationManager.removeUpdates(this);
            return;
        } else {
            double latitude = tencentLocation.getLatitude();
            double longitude = tencentLocation.getLongitude();
            String province = tencentLocation.getProvince();
            tvCityLocation.setText(province);
            // The fix is stored in the same string fields the intent filled, so loadData(true) now
            // takes the coordinates branch instead of asking for a location again.
            mLongitude = String.valueOf(longitude);
            mLatitude = String.valueOf(latitude);

            // Removed before loadData, so only the first successful fix is used.
            mLocationManager.removeUpdates(this);
            loadData(true);
        }
    }


    /**
     * Required by TencentLocationListener; status changes are not acted on.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Region picker: the label shows the chosen province, and the search prefix becomes
     * province+city+area, so "P", "C" and "A" give "PCA". It neither moves the map nor runs a
     * lookup.
     */
    private void ceateOptionsPickerView() {
        SelectAddressPopupWindow popupWindow = new SelectAddressPopupWindow(this);
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnAddressCListener(new SelectAddressPopupWindow.OnAddressCListener() {

            @Override
            public void onClick(int provinceId, int cityId, int areaId, int townId, String province, String city, String area, String town) {
                tvCityLocation.setText(province);
                address = province + city + area;
            }

            @Override
            public void onError() {
                tvCityLocation.setText(R.string.location_error);
            }
        });
    }

    /**
     * The search button does the same as the keyboard's search action, except that it does not
     * hide the keyboard.
     */
    @OnClick({R.id.tv_city_location, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city_location:
                ceateOptionsPickerView();

                break;
            case R.id.tv_search:
                if (mapSearch.getText().length() > 0) {
                    selectAddress = false;
                    geocoder(address + mapSearch.getText().toString(), requestBean);
                }
                break;
        }
    }

    /**
     * Intermediate camera moves are ignored; lookups start only in onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // A drag to a new center reverse-geocodes it as type 1 with isSearch true, and only then
        // is oldLatLng updated. Any skipped call, whether the center is unchanged or a flag is
        // set, clears both flags, so each flag suppresses at most one event. Example: after a row
        // tap, the centering's finish event is skipped and resets selectAddress, and the next drag
        // runs a lookup.
        LatLng latLng = cameraPosition.getTarget();
        if (!oldLatLng.equals(latLng) && !selectAddress && !firstInto) {
            oldLatLng = latLng;
            String longitude = String.valueOf(latLng.getLongitude());
            String latitude = String.valueOf(latLng.getLatitude());
            setAddress(requestBean, true, longitude, latitude, 1, false, "", "");
        } else {
            selectAddress = false;
            firstInto = false;
        }
    }
}
