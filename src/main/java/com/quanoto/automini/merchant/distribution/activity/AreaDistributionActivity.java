/*
 * Lets a merchant edit up to ten delivery areas, each with a radius in kilometres, a delivery fee
 * and a minimum order price, and draws each area as a tinted circle around the merchant's stored
 * coordinates on a Tencent map. The areas list is shared with DistributionAdapter. With zero or
 * one entry, a single card's three fields edit areas.get(0), and from two entries the recycler
 * list takes over. Field edits arrive through the onFocusDismiss callbacks, which clamp values and
 * redraw the matching circle, and circleList and colors are kept aligned with areas by index. The
 * title's right button validates and saves through the API, and both back paths compare against a
 * snapshot taken at load before asking whether to discard changes.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.StringUtil;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.account.UserManger;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.distribution.adapter.DistributionAdapter;
import com.quanoto.automini.merchant.distribution.bean.AreaDistributionBean;
import com.quanoto.automini.merchant.distribution.bean.DistributionBean;
import com.quanoto.automini.merchant.distribution.bean.request.AreaRequestBean;
import com.quanoto.automini.merchant.distribution.tools.ColorTools;
import com.quanoto.automini.merchant.distribution.tools.DistributionFocusChangedListener;
import com.quanoto.automini.merchant.distribution.tools.OnAdapterViewCallBack;
import com.quanoto.automini.merchant.distribution.tools.OnViewCallBack;
import com.quanoto.automini.merchant.distribution.tools.TextWatchUtils;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.XRecycleView;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送范围
 */

public class AreaDistributionActivity extends BaseActivity implements OnViewCallBack {

    /**
     * Fields annotated with BindView are filled by AreaDistributionActivity_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.area_tv)
    EditText areaTv;
    @BindView(R.id.price_tv)
    EditText priceTv;
    @BindView(R.id.start_price_tv)
    EditText startPriceTv;
    /**
     * Container for the single-area card, shown instead of the recycler while there is at most one
     * area.
     */
    @BindView(R.id.include)
    View include;
    @BindView(R.id.recyclerView)
    XRecycleView recyclerView;
    @BindView(R.id.tencentmap_map)
    MapView tencentmapMap;
    private Context mContext = this;
    /**
     * Backing list handed to the adapter as the same instance, so it is only cleared and refilled,
     * never reassigned.
     */
    List<AreaDistributionBean> areas = Lists.newArrayList();
    /**
     * Holds areas.toString() as it was right after loading, and backActivity compares against it
     * to decide whether anything was edited.
     */
    private String lastContent;
    /**
     * Palette indexed by area position: handlerColor copies colors.get(i) into area i, and
     * onDelete moves the removed area's color to the end.
     */
    List<Integer> colors = ColorTools.getColors();
    /**
     * Z-index counter that goes up on every createCircle call, so the most recently drawn circle
     * sits on top. The loops named i in initViewsAndEvents and handlerColor declare their own
     * locals and leave this field untouched.
     */
    private int i = 1;
    /**
     * Map circles by area index, so circleList.get(k) is the circle drawn for areas.get(k).
     * createCircle either replaces an entry or appends one.
     */
    private List<Circle> circleList = new ArrayList<Circle>(10);

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_area_distribution;
    }

    @Override
    public void loadData() {
    }

    /**
     * Field initializers run in declaration order, so mContext is already set when this adapter is
     * built over the shared areas list. Its callback handles edits and deletes made in the
     * recycler rows.
     */
    DistributionAdapter adapter = new DistributionAdapter(mContext, 1, areas, new OnAdapterViewCallBack() {
        @Override
        public void onFocusDismiss(int position, DistributionBean model, EditText view) {
            // Redraws the row's circle from the edited text, read as kilometres, in that
            // position's palette color with setColor's alpha applied.
            createCircle(latitude, longitude, Double.parseDouble(view.getText().toString().trim()), setColor(colors.get(position)), position);
        }

        @Override
        public void onFocus(int position, int id, EditText view) {

        }

        @Override
        public void onDelete(int position) {
            // The removed area's color moves to the end of the palette so the remaining areas keep
            // theirs when handlerColor reassigns by index. For example, colors [A,B,C] with
            // position 1 deleted become [A,C,B], and the area that was at 2 keeps C at its new
            // index 1.
            int color = colors.get(position);
            colors.remove((int) position);
            colors.add(color);
            // Removes the deleted index's circle so circleList stays aligned with areas, then
            // moves the radius label onto the last remaining circle. Any exception stops the
            // remaining steps and is ignored.
            try {
                final Circle circle2 = circleList.get(position);
                circle2.remove();
                circleList.remove(position);
                final Circle circle3 = circleList.get(circleList.size() - 1);
                addPolylinescircle(new LatLng(latitude, longitude), (int) circle3.getRadius());
            } catch (Exception e) {

            }
            // Recolors the areas and switches back to the single card if only one is left. Passing
            // false skips notifyDataSetChanged here.
            handlerView(false);
        }
    });


    @Override
    public void initViewsAndEvents() {
        commonTitleView.setLeftMsg("");
        commonTitleView.setTitle(R.string.area_distribution);
        commonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                backActivity();
            }
        });
        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Saving only goes ahead when the adapter's getCurrentEdittextContent(true)
                // returns true.
                if (adapter.getCurrentEdittextContent(true)) {
                    AreaRequestBean bean = getContentData();
                    if (checkContentEmpty(bean)) {
                        return;
                    }

                    // Results are observed on the main thread because the handler shows toasts and
                    // finishes the activity. A true response closes the screen, while false keeps
                    // the user here.
                    JyAPIUtil.jyApi.saveAreaDistribution(bean).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProgressSubscriber<Boolean>(mContext) {
                                @Override
                                public void onResponse(Boolean aBoolean) {
                                    if (aBoolean) {
                                        CommonUtils.showToast("保存成功");
                                        finish();
                                    } else {
                                        CommonUtils.showToast("保存失败");
                                    }
                                }
                            });
                }
            }


            // Returns true after showing a toast when the request must not be sent: either there
            // are no areas, or some area still has a field at the -1 blank marker. Each area is
            // checked for fee, then start price, then radius, and the first failure stops the
            // check.
            private boolean checkContentEmpty(AreaRequestBean bean) {
                if (bean == null || CheckUtil.isEmpty(bean.deliveryByRegionFixedInfos)) {
                    CommonUtils.showToast("配送范围至少需要有一个");
                    return true;
                }
                for (AreaDistributionBean input : bean.deliveryByRegionFixedInfos) {
                    if (input.deliveryFee == -1) {
                        CommonUtils.showToast("配送费不能为空");
                        return true;
                    }
                    if (input.startDeliveryPrice == -1) {
                        CommonUtils.showToast("起送价不能为空");
                        return true;
                    }
                    if (input.deliveryScope == -1) {
                        CommonUtils.showToast("配送范围不能为空");
                        return true;
                    }
                }
                return false;
            }
        });

        // Passing this sends focus loss on the single-card fields to this activity's
        // onFocusDismiss.
        DistributionFocusChangedListener.bindViewFocusChangedListener(areaTv, this);
        DistributionFocusChangedListener.bindViewFocusChangedListener(priceTv, this);
        DistributionFocusChangedListener.bindViewFocusChangedListener(startPriceTv, this);
        // The second argument is 1 for the radius field and 2 for both price fields, matching the
        // two decimals of the 9999.99 cap below.
        TextWatchUtils.filterEditText2Point(areaTv, 1);
        TextWatchUtils.filterEditText2Point(priceTv, 2);
        TextWatchUtils.filterEditText2Point(startPriceTv, 2);

        // Radius is bounded to 1..15 km and both prices to 0..9999.99. onFocusDismiss applies the
        // radius bounds and the 9999.99 cap again when focus leaves a field.
        TextWatchUtils.filterEditMinAndMaxValue(areaTv, 1, 15, "配送范围", "公里");
        TextWatchUtils.filterEditMinAndMaxValue(priceTv, 0, 9999.99, "配送费", "");
        TextWatchUtils.filterEditMinAndMaxValue(startPriceTv, 0, 9999.99, "起送价", "");

        recyclerView.setLoadMoreEnable(false);
        recyclerView.setFlashEnable(false);
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        recyclerView.getRecyclerView().setAdapter(adapter);

        // The optional content extra carries existing settings. A missing bean or missing list
        // becomes an empty list, so later code can iterate without null checks.
        AreaRequestBean bean = (AreaRequestBean) getIntent().getSerializableExtra("content");
        if (null == bean) {
            bean = new AreaRequestBean();
            bean.deliveryByRegionFixedInfos = Lists.newArrayList();
        } else {
            if (bean.deliveryByRegionFixedInfos == null) {
                bean.deliveryByRegionFixedInfos = Lists.newArrayList();
            }
        }

        // Refilled in place rather than reassigned because the adapter holds this same list.
        areas.clear();
        areas.addAll(bean.deliveryByRegionFixedInfos);
        // Snapshot for the unsaved-changes check in backActivity.
        lastContent = areas.toString();
        handlerView(true);
        // The merchant's coordinates are stored as strings. They must be parsed before initOption
        // centres the map and before any circle is drawn, and a non-numeric value makes
        // parseDouble throw.
        String latitudestring = UserManger.getUserInfo(this).getLatitude();
        String longitudestring = UserManger.getUserInfo(this).getLongitude();
        latitude = Double.parseDouble(latitudestring);
        longitude = Double.parseDouble(longitudestring);
        //初始化地图
        initOption();
        // Draws one circle per loaded area using the color handlerColor just assigned. If the list
        // was empty, handlerView has already added one default area, so exactly one circle is
        // drawn.
        for (int i = 0; i < areas.size(); i++) {
            createCircle(latitude, longitude, areas.get(i).deliveryScope, setColor(areas.get(i).color), i);
        }
    }

    /**
     * Must run after latitude and longitude are set, since it centres the map on them, and before
     * createCircle, which needs tencentMap.
     */
    private void initOption() {
        tencentMap = tencentmapMap.getMap();
        tencentMap.setSatelliteEnabled(false);// 卫星地图
        tencentMap.setTrafficEnabled(false);// 不开启交通图
        tencentMap.setCenter(new LatLng(latitude, longitude));// 地图中心点
        tencentMap.setZoom(13); // 地图缩放级别
        UiSettings uiSettings = tencentmapMap.getUiSettings();
        uiSettings.setLogoPosition(4);
        uiSettings.setScaleViewPosition(2);//设置比例尺位置
        uiSettings.setZoomGesturesEnabled(true);
    }

    /**
     * Picks between the single card and the recycler by list size, after recoloring. With zero
     * areas it appends a default bean so the card always edits areas.get(0). refreshAdapter only
     * matters in list mode.
     */
    private void handlerView(boolean refreshAdapter) {
        handlerColor();
        if (areas.size() <= 1) {
            include.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            AreaDistributionBean bean = new AreaDistributionBean();
            if (areas.isEmpty()) {
                bean.setDefaultValue(true);
                bean.color = colors.get(0);
                areas.add(bean);
            }
            AreaDistributionBean obj = areas.get(0);

            cardView.setCardBackgroundColor(obj.color);
            // The card fields show the bean's values passed through rvZeroAndDot, so a single
            // loaded area shows its saved values.
            areaTv.setText(StringUtil.rvZeroAndDot(obj.deliveryScope));
            priceTv.setText(StringUtil.rvZeroAndDot(obj.deliveryFee));
            startPriceTv.setText(StringUtil.rvZeroAndDot(obj.startDeliveryPrice));
        } else {
            include.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (refreshAdapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Assigns palette entries by index, so colors must hold at least as many entries as there are
     * areas. onViewClicked caps areas at ten.
     */
    private void handlerColor() {
        for (int i = 0; i < areas.size(); i++) {
            AreaDistributionBean model = areas.get(i);
            model.color = colors.get(i);
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnClick(R.id.add_area_rl)
    public void onViewClicked() {
        // At ten or more areas, only a toast is shown.
        if (areas.size() >= 10) {
            CommonUtils.showToast(R.string.max_distribution_area);
        } else {//最多只能增加到10个
            AreaDistributionBean bean = new AreaDistributionBean();
            bean.setDefaultValue(false);
            areas.add(bean);
            // handlerView must run before createCircle because it assigns the new bean's color.
            // Going from one to two areas also switches to the list.
            handlerView(true);
            createCircle(latitude, longitude, bean.deliveryScope, setColor(bean.color), areas.size() - 1);
            // Scrolls so the row just added is visible.
            recyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Handles focus loss on the single-card fields, using the position supplied by the focus
     * listener. A blank radius becomes 0 and is then clamped to 1. A blank price becomes -1, the
     * marker that checkContentEmpty rejects, and the field is shown empty.
     */
    @Override
    public void onFocusDismiss(int position, DistributionBean model, EditText view) {
        String value = TextWatchUtils.rvZeroAndDot(view.getText().toString());

        Double val = Double.parseDouble(StringUtil.getString(value, view == areaTv ? "0" : "-1"));
        value = StringUtil.rvZeroAndDot(val);
        switch (view.getId()) {
            case R.id.area_tv:
                // The clamp branches set the text and redraw the circle themselves, then return so
                // the final setText below does not overwrite them. For example, a radius of 20
                // shows a toast and stores 15, and 0.5 stores 1.
                if (val > 15) {
                    CommonUtils.showToast(R.string.default_max_distribution);
                    view.setText("15");
                    areas.get(position).deliveryScope = 15;
                    createCircle(latitude, longitude, 15, setColor(colors.get(position)), position);
                    return;
                } else if (val < 1) {
                    CommonUtils.showToast(R.string.default_min_distribution);
                    view.setText("1");
                    areas.get(position).deliveryScope = 1;
                    createCircle(latitude, longitude, 1, setColor(colors.get(position)), position);
                    return;
                } else {
                    areas.get(position).deliveryScope = val;
                    createCircle(latitude, longitude, val, setColor(colors.get(position)), position);
                }
                break;
            case R.id.price_tv:
                // Prices only have an upper cap here, so 10000 stores 9999.99. No circle is
                // redrawn because the radius is unaffected.
                if (val > 9999.99) {
                    CommonUtils.showToast("配送费不能超过9999.99");
                    view.setText("9999.99");
                    areas.get(position).deliveryFee = 9999.99;
                    return;
                } else {
                    areas.get(position).deliveryFee = val;
                }
                break;
            case R.id.start_price_tv:
                if (val > 9999.99) {
                    CommonUtils.showToast("起送价不能超过9999.99");
                    view.setText("9999.99");
                    areas.get(position).startDeliveryPrice = 9999.99;
                    return;
                } else {
                    areas.get(position).startDeliveryPrice = val;
                }
                break;
        }
        // The -1 blank marker is shown as an empty field. Otherwise the normalized text replaces
        // what was typed.
        if (val == -1) {
            view.setText("");
        } else {
            view.setText(value);
        }
    }

    @Override
    public void onFocus(int position, int id, EditText view) {
    }

    /**
     * Builds the save request. getChildCount counts attached row views, so zero means the recycler
     * is hidden and the single card holds the only area. In that case a blank radius becomes 1 and
     * blank prices become -1, so validation flags them.
     */
    private AreaRequestBean getContentData() {
        AreaRequestBean bean = new AreaRequestBean();
        UserInfoHelper userInfo = BaseContext.getInstance().getUserInfo();
        bean.businessNum = userInfo.getMerchantCode();
        int count = recyclerView.getRecyclerView().getChildCount();
        if (count == 0) {
            List<AreaDistributionBean> beans = Lists.newArrayList();
            AreaDistributionBean b = new AreaDistributionBean();
            b.deliveryScope = Double.parseDouble(StringUtil.getString(areaTv.getText().toString(), "1"));
            b.deliveryFee = Double.parseDouble(StringUtil.getString(priceTv.getText().toString(), "-1"));
            b.startDeliveryPrice = Double.parseDouble(StringUtil.getString(startPriceTv.getText().toString(), "-1"));
            beans.add(b);
            bean.deliveryByRegionFixedInfos = beans;
        } else {
            // Otherwise the adapter flushes the row edits first, and the shared areas list itself
            // is sent.
            adapter.getCurrentEdittextContent(true);
            bean.deliveryByRegionFixedInfos = areas;
        }

        return bean;
    }


    /**
     * Last circle added by createCircle, kept so its z-index can be set.
     */
    private Circle circle;
    private TencentMap tencentMap;
    /**
     * Merchant position used as the centre of every circle and marker.
     */
    double longitude;//经度
    double latitude;//纬度

    /**
     * The single radius-label marker, which addPolylinescircle removes before adding a new one.
     */
    private Marker marker;

    /**
     * 创建圆
     *
     * @param latitude
     * @param longitude
     * @param radius
     * @param position
     */
    public void createCircle(double latitude, double longitude, double radius, int color, int position) {

        // Replaces the circle at position in place when one exists. An index out of range falls
        // into the catch, which appends a new circle instead, so a newly added area gets its
        // circle appended. The radius is in kilometres and is multiplied by 1000 to get metres.
        try {
            final Circle circle2 = circleList.get(position);
            circle2.remove();
            LatLng latLng = new LatLng(latitude, longitude);
            circle = tencentMap.addCircle(new CircleOptions().center(latLng)
                    .radius(radius * 1000).fillColor(color)
                    .strokeColor(color).strokeWidth(1));
            circleList.remove(position);
            circleList.add(position, circle);

        } catch (Exception e) {
            if (e instanceof IndexOutOfBoundsException) {
                LatLng latLng = new LatLng(latitude, longitude);
                circle = tencentMap.addCircle(new CircleOptions().center(latLng)
                        .radius(radius * 1000).fillColor(color)
                        .strokeColor(color).strokeWidth(1));
                circleList.add(circle);
            }
        }
        // Each new circle gets a higher z-index than the one drawn before it.
        circle.setZIndex(i);
        i++;

        // A centre marker is added on every call and is not kept in a field.
        tencentmapMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.oval_dian)));
        LatLng latLng = new LatLng(latitude, longitude);
        // Moves the radius label onto this circle's edge.
        addPolylinescircle(latLng, (int) (radius * 1000));
    }


    /**
     * 设置透明度
     */
    public int setColor(int colors) {
        // Keeps the RGB bits and replaces alpha with 85 out of 255, so 0xFF3399CC becomes
        // 0x553399CC.
        int transparent = 85;//透明度为85,方位0~255
        int red = (colors & 0xff0000) >> 16;
        int green = (colors & 0x00ff00) >> 8;
        int blue = (colors & 0x0000ff);
        colors = Color.argb(transparent, red, green, blue);
        return colors;
    }

    // 画圆的方法
    public void addPolylinescircle(LatLng centerpoint, // 圆心
                                   int radius) { // 画圆的方法

        // Places the radius label on the circle's edge at 45 degrees. phase is one degree, so 45 *
        // phase is 45°, and metres are turned into degree offsets using Earth's radius r in
        // metres.
        double r = 6371000.79D;
        int numpoints = 360;// 圆上面的点，假如密集的话，就是一个圆
        double phase = (Math.PI * 2D) / (double) numpoints;
        // For 1000 m, dx = dy ≈ 707 m.
        double dx = radius * Math.cos(45 * phase);
        double dy = radius * Math.sin(45 * phase);
        // A degree of longitude shrinks by cos(latitude). One degree of latitude is about 111195
        // m, so 707 m gives dlat ≈ 0.00636, and at 30° latitude dividing also by cos 30° ≈ 0.866
        // gives dlng ≈ 0.00734.
        double dlng = dx / (Math.cos(centerpoint.getLatitude() * Math.PI / 180D) * r * Math.PI / 180D);// 需要跟纬度换算成经度
        double dlat = dy / (Math.PI * r / 180D);
        double newlng = centerpoint.getLongitude() + dlng;
        double newlat = centerpoint.getLatitude() + dlat;

        LatLng latLng = new LatLng(newlat, newlng);
        // Only one label marker exists at a time.
        if (marker != null) {
            marker.remove();
        }
        // Replaces the map-wide info window adapter so the popup shows this radius in metres.
        tencentMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(radius));

        marker = tencentmapMap.addMarker(new MarkerOptions().position(latLng).title("半径为:" + radius + "米").icon(
                BitmapDescriptorFactory.fromResource(R.mipmap.oval_dian)));

        // Shows the popup straight away instead of waiting for a tap.
        marker.showInfoWindow();
    }


    /**
     * Info window for the radius marker. The layout is inflated once per adapter, and
     * getInfoWindow reuses that view, only updating its title text.
     */
    class CustomInfoWindowAdapter implements TencentMap.InfoWindowAdapter {

        private View mWindow;
        private int radius;

        CustomInfoWindowAdapter(int radius) {
            this.radius = radius;
            mWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            TextView title = (TextView) mWindow.findViewById(R.id.tv_pop_title);
            title.setText("半径为:" + radius + "米");
            return mWindow;
        }

        @Override
        public void onInfoWindowDettached(Marker marker, View view) {

        }
    }

    /**
     * The hardware back button goes through the same unsaved-changes check as the title's back
     * icon.
     */
    @Override
    public void onBackPressed() {
        backActivity();
    }

    /**
     * Finishes directly only when the adapter returns true for getCurrentEdittextContent(false)
     * and areas.toString() equals the load-time snapshot, so the check depends on the beans'
     * toString. Any other case opens a confirm dialog, where cancel keeps editing and confirm
     * discards the edits and closes.
     */
    private void backActivity() {
        if (adapter.getCurrentEdittextContent(false)) {
            String content = areas.toString();
            if (lastContent == null && content == null) {
                finish();
                return;
            }
            if (lastContent != null && content != null && lastContent.equals(content)) {
                finish();
                return;
            }
        }
        final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "您确认要退出编辑？");
        dialog.setContent("您编辑的内容将不保存");
        dialog.setConfirmText("退出");
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
