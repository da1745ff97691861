/*
 * Shows a map with a shop position and, when present, a user position, both read from a
 * TencentMapBean in the launching Intent. startTencentMapActivity stores the bean under the key
 * that loadData reads back. initViewsAndEvents finds the MapView, sets up the title bar and calls
 * initOption, which stores tencentMap and applies default view settings. loadData then recentres
 * on the shop, draws a filled circle scaled from the bean's distance, and adds the markers. The
 * lifecycle overrides share the MapView and forward each event to it before the superclass handles
 * it.
 */
package com.quanoto.automini.merchant.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

public class TencentMarkActivity extends BaseActivity {
    /**
     * Looked up by id in initViewsAndEvents rather than bound by ButterKnife; the lifecycle
     * overrides dereference it, so they rely on that lookup having run.
     */
    private MapView mapView;
    /**
     * Taken from mapView in initOption; loadData centres and draws on it, so initOption has to run
     * first.
     */
    private TencentMap tencentMap;
    @BindView(R.id.map_title)
    CommonTitleView mapTitle;
    @IdRes
    int Mark1 = 1000;
    int Mark2 = 1001;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_tencent_mark;
    }

    @Override
    public void initViewsAndEvents() {
        mapView = (MapView) findViewById(R.id.map);
        /******标题栏赋值******/
        mapTitle.setLeftTextLeftDrawable(R.drawable.ic_back);
        mapTitle.setLeftText(R.string.my_auto_mini_null);
        mapTitle.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                finish();
            }
        });
        initOption();
    }

    private void initOption() {
        // The fixed starting centre and zoom below only last until loadData replaces the centre
        // with the shop position, which it does whenever it does not return early.
        tencentMap = mapView.getMap();
        // 设置卫星地图模式
        tencentMap.setSatelliteEnabled(false);
        // 设置交通地图模式
        tencentMap.setTrafficEnabled(false);
        // 设置地图中心点
        tencentMap.setCenter(new LatLng(39.935, 116.45436));
        // 设置地图缩放级别
        tencentMap.setZoom(13);

        UiSettings uiSettings = mapView.getUiSettings();
        uiSettings.setLogoPosition(4);
        uiSettings.setScaleViewPosition(2);
        uiSettings.setZoomGesturesEnabled(true);
    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        // The key must match the one written by startTencentMapActivity.
        TencentMapBean mapBean = (TencentMapBean) intent.getSerializableExtra("tencentMapBean");
        // A zero longitude or latitude means "no position". A toast is shown and that position
        // is not drawn.
        if (mapBean.shopLongitude != 0 && mapBean.shopLatitude != 0) {
            // A missing user position only warns, and drawing continues with the shop alone; a
            // missing shop position warns and returns, which leaves the default centre and no
            // overlays.
            if (mapBean.userLongitude == 0 || mapBean.userLatitude == 0) {
                Toast.makeText(this, "没有用户位置", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "没有商铺位置", Toast.LENGTH_SHORT).show();
            return;
        }

        // LatLng takes latitude first, so the bean's fields are passed in the reverse of their
        // declaration order.
        LatLng cengterLL = new LatLng(mapBean.shopLatitude, mapBean.shopLongitude);
        tencentMap.setCenter(cengterLL);
        // The radius is distance times 1000, so a distance of 2.5 gives a radius of 2500.
        CircleOptions circle = new CircleOptions()
                .center(cengterLL).radius(mapBean.distance * 1000)
                .fillColor(0x99506DFF).strokeColor(0xFF33EE00)
                .strokeWidth(0);
        tencentMap.addCircle(circle);
        /**用户位置**/
        if (mapBean.userLongitude != 0 && mapBean.userLatitude != 0) {
            // Anchor 0.5, 0.5 centres the icon on the position, and showInfoWindow opens the title
            // bubble without waiting for a tap.
            Marker marker = mapView.addMarker(new MarkerOptions()
                    .position(new LatLng(mapBean.userLatitude, mapBean.userLongitude))
                    .anchor(0.5f, 0.5f)
                    .title(mapBean.userTitle)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.red_location)));
            marker.showInfoWindow();
        }
        /**商铺位置**/
        Marker marker2 = mapView.addMarker(new MarkerOptions()
                .position(cengterLL)
                .anchor(0.5f, 0.5f)
                .title(mapBean.shopTitle)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.green_location)));
        marker2.showInfoWindow();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * 对外启动Activity
     */
    public static void startTencentMapActivity(Context context, TencentMapBean mapBean) {
        // putExtra accepts the bean because TencentMapBean implements Serializable; loadData casts
        // it back under the same key.
        Intent intent = new Intent();
        intent.putExtra("tencentMapBean", mapBean);
        intent.setClass(context, TencentMarkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // 实现 MapView 的生命周期接口并对其调用
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // 实现 MapView 的生命周期接口并对其调用
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // 实现 MapView 的生命周期接口并对其调用
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // 实现 MapView 的生命周期接口并对其调用
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills mapTitle through TencentMarkActivity_ViewBinding; mapView is not
        // bound here.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
