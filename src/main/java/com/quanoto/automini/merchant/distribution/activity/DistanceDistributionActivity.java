/*
 * Lets a merchant edit distance-based delivery settings: up to ten delivery rings, each with a
 * radius in kilometres and a minimum order price, plus a base range, base fee, a distance step and
 * the fee added per step. Settings arrive as a serialized DistanceRequestBean in the intent and
 * are copied into the edit fields and the shared distances list. Each ring is drawn as a
 * translucent circle around the merchant's stored coordinates on a Tencent map. Rings are edited
 * in a single inline card or, once there are two or more, through DistributionAdapter, whose
 * callbacks redraw circles and reassign colours. Saving validates the fields, rebuilds a request
 * bean from the views and posts it through JyAPIUtil; leaving compares the rebuilt bean's toString
 * with the snapshot taken at start.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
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
import com.quanoto.automini.merchant.distribution.bean.DistanceDistributionBean;
import com.quanoto.automini.merchant.distribution.bean.DistributionBean;
import com.quanoto.automini.merchant.distribution.bean.request.DistanceRequestBean;
import com.quanoto.automini.merchant.distribution.tools.ColorTools;
import com.quanoto.automini.merchant.distribution.tools.DistributionFocusChangedListener;
import com.quanoto.automini.merchant.distribution.tools.OnAdapterViewCallBack;
import com.quanoto.automini.merchant.distribution.tools.OnViewCallBack;
import com.quanoto.automini.merchant.distribution.tools.TextWatchUtils;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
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
 * The activity itself is passed as the callback to bindViewFocusChangedListener for the six fixed
 * edit fields, while list rows report through the adapter's own callback object.
 */
public class DistanceDistributionActivity extends BaseActivity implements OnViewCallBack {
    /**
     * Field initializers run in declaration order inside the constructor, so this already refers
     * to the activity when the adapter field further down is built with mContext.
     */
    private Context mContext = this;

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.tencentmap_map)
    MapView tencentmapMap;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.area_tv)
    EditText areaTv;
    @BindView(R.id.start_price_tv)
    EditText startPriceTv;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.price_ll)
    View priceLl;
    @BindView(R.id.include)
    View include;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dis_area_tv)
    EditText disAreaTv;
    @BindView(R.id.dis_price_tv)
    EditText disPriceTv;
    @BindView(R.id.dis_area_add_tv)
    EditText disAreaAddTv;
    @BindView(R.id.dis_price_add_tv)
    EditText disPriceAddTv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Replaced in initViewsAndEvents by the intent's bean or a fresh one; its toString becomes the
     * baseline for the unsaved-changes check.
     */
    DistanceRequestBean requestBean = new DistanceRequestBean();
    /**
     * The same list object is handed to the adapter, so it is only cleared and refilled, never
     * reassigned; the adapter, handlerView and getContentData all work on this one list.
     */
    List<DistanceDistributionBean> distances = Lists.newArrayList();
    /**
     * Mutable palette indexed by ring position: handlerColor calls colors.get(i) for every ring,
     * and onDelete rotates entries so surviving rings keep their colour.
     */
    List<Integer> colors = ColorTools.getColors();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_distance_distribution;
    }

    @Override
    public void initViewsAndEvents() {
        commonTitleView.setLeftMsg("");
        commonTitleView.setTitle(R.string.distance_distribution);
        commonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                backActivity();
            }
        });
        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Saving continues only when the adapter call returns true; then the fixed fields,
                // the rebuilt bean and its ring list are checked in that order, each check showing
                // its own toast and stopping at the first failure.
                if (adapter.getCurrentEdittextContent(true)) {
                    if (checkEmpty()) return;
                    DistanceRequestBean bean = getContentData();
                    if (checkContentEmpty(bean)) return;
                    // The result is observed on the main thread because the callback shows toasts
                    // and finishes the activity; a false result keeps the screen open so the
                    // merchant can save again.
                    JyAPIUtil.jyApi
                            .saveDistanceDistribution(bean)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProgressSubscriber<Boolean>(mContext) {
                                @Override
                                public void onResponse(Boolean result) {
                                    if (result) {
                                        CommonUtils.showToast("保存成功");
                                        finish();
                                    } else {
                                        CommonUtils.showToast("保存失败");
                                    }
                                }
                            });
                }
            }

            //空返回true
            private boolean checkContentEmpty(DistanceRequestBean bean) {
                // -1 marks a value left blank; getContentData writes it for a blank start price,
                // so a ring still holding -1 counts as unfilled.
                if (bean == null || CheckUtil.isEmpty(bean.startDeliveryPriceInfos)) {
                    CommonUtils.showToast("配送范围至少需要有一个");
                    return true;
                } else {
                    for (DistanceDistributionBean input : bean.startDeliveryPriceInfos) {
                        if (input.startDeliveryPrice == -1) {
                            CommonUtils.showToast("起送价不能为空");
                            return true;
                        }
                        if (input.deliveryScope == -1) {
                            CommonUtils.showToast("配送范围不能为空");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Each fixed field reports focus changes to this activity, whose onFocusDismiss clamps and
        // normalises the value.
        DistributionFocusChangedListener.bindViewFocusChangedListener(areaTv, this);
        DistributionFocusChangedListener.bindViewFocusChangedListener(startPriceTv, this);
        DistributionFocusChangedListener.bindViewFocusChangedListener(disAreaTv, this);
        DistributionFocusChangedListener.bindViewFocusChangedListener(disPriceTv, this);
        DistributionFocusChangedListener.bindViewFocusChangedListener(disAreaAddTv, this);
        DistributionFocusChangedListener.bindViewFocusChangedListener(disPriceAddTv, this);
        TextWatchUtils.filterEditText2Point(areaTv, 1);
        TextWatchUtils.filterEditText2Point(startPriceTv, 2);
        TextWatchUtils.filterEditText2Point(disAreaTv, 1);
        TextWatchUtils.filterEditText2Point(disPriceTv, 2);
        TextWatchUtils.filterEditText2Point(disAreaAddTv, 1);
        TextWatchUtils.filterEditText2Point(disPriceAddTv, 2);
        // The inline ring radius is bounded to 1–15 and the money fields to 0–9999.99 while
        // typing; onFocusDismiss applies its own clamping again when focus leaves a field.
        TextWatchUtils.filterEditMinAndMaxValue(areaTv, 1, 15, "配送范围", "公里");
        TextWatchUtils.filterEditMinAndMaxValue(startPriceTv, 0, 9999.99, "起送价", "");
        TextWatchUtils.filterEditMinAndMaxValue(disAreaTv, 1, 200, "配送范围", "公里");
        TextWatchUtils.filterEditMinAndMaxValue(disPriceTv, 0, 9999.99, "配送费", "");
        TextWatchUtils.filterEditMinAndMaxValue(disAreaAddTv, 0, 9999.9, "每增加公里", "");
        TextWatchUtils.filterEditMinAndMaxValue(disPriceAddTv, 0, 9999.99, "配送费增加", "");
        // priceLl and the v1 view stay hidden for the whole life of this screen; nothing below
        // shows them again.
        priceLl.setVisibility(View.GONE);
        v1.setVisibility(View.GONE);
        // Vertical scrolling and nested scrolling are turned off so the list lays out all its rows
        // inside the outer ScrollView, which does the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // A missing extra and a bean without a ring list both end with an empty list, so later
        // code can call size() and addAll without null checks.
        requestBean = (DistanceRequestBean) getIntent().getSerializableExtra("content");
        if (requestBean == null) {
            requestBean = new DistanceRequestBean();
            requestBean.startDeliveryPriceInfos = Lists.newArrayList();
        } else if (requestBean.startDeliveryPriceInfos == null) {
            requestBean.startDeliveryPriceInfos = Lists.newArrayList();
        }
        // The snapshot is taken before handlerView may add a default ring or the fields are
        // filled, so backActivity compares against the settings as received.
        lastContent = requestBean.toString();
        distances.clear();
        distances.addAll(requestBean.startDeliveryPriceInfos);
        disAreaTv.setText(StringUtil.rvZeroAndDot(requestBean.startDeliveryScope));
        disPriceTv.setText(StringUtil.rvZeroAndDot(requestBean.startDeliveryFee));
        disAreaAddTv.setText(StringUtil.rvZeroAndDot(requestBean.perDeliveryScope));
        disPriceAddTv.setText(StringUtil.rvZeroAndDot(requestBean.perDeliveryFee));
        // Passing true refreshes the adapter after distances was refilled; with an empty list this
        // also inserts the default ring, so at least one circle is drawn below.
        handlerView(true);
        // Double.parseDouble throws on a null or non-numeric coordinate string, so setup stops
        // here, before the map is initialised, when the user record lacks coordinates.
        String latitudeString = UserManger.getUserInfo(this).getLatitude();
        String longitudeString = UserManger.getUserInfo(this).getLongitude();
        latitude = Double.parseDouble(latitudeString);
        longitude = Double.parseDouble(longitudeString);
        // Must run before any createCircle call, since createCircle draws on tencentMap, which is
        // assigned here.
        initOption();
        //全部画圆
        for (int i = 0; i < distances.size(); i++) {
            // Colours were assigned by handlerView above, and setColor makes each one translucent;
            // passing the index keeps circleList aligned with distances.
            createCircle(latitude, longitude, distances.get(i).deliveryScope, setColor(distances.get(i).color), i);
        }
    }

    //空返回true
    private boolean checkEmpty() {
        // Checks only the four base fields, in screen order, stopping at the first problem; a
        // distance step is rejected when it is zero as well as when it is blank, so "0.0" parses
        // to 0 and fails.
        if (TextUtils.isEmpty(disAreaTv.getText().toString())) {
            CommonUtils.showToast("配送范围不能为空");
            return true;
        }
        if (TextUtils.isEmpty(disPriceTv.getText().toString())) {
            CommonUtils.showToast("配送费不能为空");
            return true;
        }
        if (TextUtils.isEmpty(disAreaAddTv.getText().toString())) {
            CommonUtils.showToast("每增加公里不能为空");
            return true;
        } else {
            Double num = Double.parseDouble(disAreaAddTv.getText().toString());
            if (num == 0) {
                CommonUtils.showToast("每增加公里应大于0");
                return true;
            }
        }
        if (TextUtils.isEmpty(disPriceAddTv.getText().toString())) {
            CommonUtils.showToast("配送费增加不能为空");
            return true;
        }
        return false;
    }

    /**
     * Centres the map on the merchant at zoom 13 with satellite and traffic layers off, and leaves
     * zoom gestures on.
     */
    private void initOption() {
        // 初始化TencentMap对象
        tencentMap = tencentmapMap.getMap();
        //不显示卫星图
        tencentMap.setSatelliteEnabled(false);
        //不显示实时路况图层
        tencentMap.setTrafficEnabled(false);
        //地图移动
        tencentMap.setCenter(new LatLng(latitude, longitude));
        //地图缩放级别
        tencentMap.setZoom(13);
        // 获取 UiSettings 对象
        UiSettings uiSettings = tencentmapMap.getUiSettings();
        // 设置 logo 的显示位置
        uiSettings.setLogoPosition(4);
        // 设置比例尺的显示位置
        uiSettings.setScaleViewPosition(2);
        // 设置地图可以缩放
        uiSettings.setZoomGesturesEnabled(true);
    }

    /**
     * Chooses between the two editors: with zero or one ring the inline card shows and the list
     * hides; with two or more the list shows. An empty list first gets a default ring coloured
     * colors.get(0), and the card then displays distances.get(0), so the new bean is discarded
     * whenever a ring already exists. isRefreshAdapter only decides whether notifyDataSetChanged
     * runs in list mode.
     */
    private void handlerView(boolean isRefreshAdapter) {
        handlerColor();
        if (distances.size() <= 1) {
            include.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            DistanceDistributionBean bean = new DistanceDistributionBean();
            if (distances.isEmpty()) {
                bean.setDefaultValue(true);
                bean.color = colors.get(0);
                distances.add(bean);
            }
            bean = distances.get(0);
            cardView.setCardBackgroundColor(bean.color);
            areaTv.setText(StringUtil.rvZeroAndDot(bean.deliveryScope));
            startPriceTv.setText(StringUtil.rvZeroAndDot(bean.startDeliveryPrice));
        } else {
            include.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (isRefreshAdapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Recolours by position, so ring i always has colors.get(i); after onDelete rotates the
     * palette this keeps each surviving ring's colour.
     */
    private void handlerColor() {
        for (int i = 0; i < distances.size(); i++) {
            DistributionBean bean = distances.get(i);
            bean.color = colors.get(i);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Adds a ring unless ten already exist, refreshes the views so the ring gets its colour first,
     * then draws its circle at the last index, which createCircle appends to circleList.
     */
    @OnClick(R.id.add_area_rl)
    public void onViewClicked() {
        if (distances.size() >= 10) {
            CommonUtils.showToast(R.string.max_distribution_area);
            return;
        }
        DistanceDistributionBean bean = new DistanceDistributionBean();
        bean.setDefaultValue(false);
        distances.add(bean);
        handlerView(true);
        createCircle(latitude, longitude, distances.get(distances.size() - 1).deliveryScope, setColor(distances.get(distances.size() - 1).color), distances.size() - 1);
        // Posted so the scroll runs after the new row is laid out; scrolling at once could stop
        // short of it.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Callback for rows in the list editor; a position is an index into distances, colors and
     * circleList alike.
     */
    DistributionAdapter adapter = new DistributionAdapter(mContext, 2, distances, new OnAdapterViewCallBack() {
        @Override
        public void onFocusDismiss(int position, DistributionBean bean, EditText view) {
            // Radius text is in kilometres; since the row already has a circle, createCircle
            // replaces the one at this position.
            createCircle(latitude, longitude, Double.parseDouble(view.getText().toString().trim()), setColor(colors.get(position)), position);
        }

        @Override
        public void onFocus(int position, int type, EditText view) {

        }

        @Override
        public void onDelete(int position) {
            // Moves the deleted ring's colour to the end of the palette. Example: colors A,B,C,D
            // and deleting position 1 gives A,C,D,B, so the ring that was at index 2 with C moves
            // to index 1 and handlerColor gives it C again.
            int color = colors.get(position);
            colors.remove(position);
            colors.add(color);
            // Removes the ring's circle from the map and from circleList, then relabels the radius
            // of the last remaining circle; when no circle remains, get(-1) throws and the catch
            // skips the label.
            try {
                circleList.get(position).remove();
                circleList.remove(position);
                //为最后一个圆重新显示半径标注
                Circle circle1 = circleList.get(circleList.size() - 1);
                addPolylinescircle(new LatLng(latitude, longitude), (int) circle1.getRadius());
            } catch (Exception e) {
            }
            // false skips notifyDataSetChanged; with one ring left this switches back to the
            // inline card.
            handlerView(false);
        }
    });


    /**
     * getString receives "0" for the two range fields and "-1" for the others, so a blank range
     * reads as 0 and a blank price as -1. Out-of-range values are clamped with a toast and return
     * early; otherwise the text is rewritten in normalised form, or cleared when the value is -1.
     */
    @Override
    public void onFocusDismiss(int position, DistributionBean bean, EditText view) {
        String text = TextWatchUtils.rvZeroAndDot(view.getText().toString());
        Double data = Double.parseDouble(StringUtil.getString(text, view == areaTv || view == disAreaTv ? "0" : "-1"));
        text = StringUtil.rvZeroAndDot(data);
        switch (view.getId()) {
            // Only the inline ring fields write into distances, at the given position; the base
            // fields are read back from their views by getContentData.
            case R.id.start_price_tv:
                if (data > 9999.99) {
                    CommonUtils.showToast("起送价不能超过9999.99");
                    view.setText("9999.99");
                    distances.get(position).startDeliveryPrice = 9999.99;
                    return;
                }
                distances.get(position).startDeliveryPrice = data;
                break;
            case R.id.area_tv:
                // Example: typing 20 shows a toast, sets the text to 15, stores 15 and redraws the
                // circle with a 15000 m radius; typing 0.5 or leaving it blank, read as 0, gives
                // 1.
                if (data > 15) {
                    CommonUtils.showToast(R.string.default_max_distribution);
                    view.setText("15");
                    distances.get(position).deliveryScope = 15;
                    createCircle(latitude, longitude, 15, setColor(colors.get(position)), position);
                    return;
                }
                if (data < 1) {
                    CommonUtils.showToast(R.string.default_min_distribution);
                    view.setText("1");
                    distances.get(position).deliveryScope = 1;
                    createCircle(latitude, longitude, 1, setColor(colors.get(position)), position);
                    return;
                }
                distances.get(position).deliveryScope = data;
                createCircle(latitude, longitude, data, setColor(colors.get(position)), position);
                break;
            // Clamps the base range to 1–15 in the view only; no bean is updated here.
            case R.id.dis_area_tv:
                if (data > 15) {
                    CommonUtils.showToast(R.string.default_max_distribution);
                    view.setText("15");
                    return;
                }
                if (data < 1) {
                    CommonUtils.showToast(R.string.default_min_distribution);
                    view.setText("1");
                    return;
                }
                break;
            case R.id.dis_price_tv:
                if (data > 9999.99) {
                    CommonUtils.showToast("配送费不能超过9999.99");
                    view.setText("9999.99");
                    return;
                }
                break;
            case R.id.dis_area_add_tv:
                if (data > 9999.99) {
                    CommonUtils.showToast("每增加公里数不能超过9999.99");
                    view.setText("9999.99");
                    return;
                }
                break;
            case R.id.dis_price_add_tv:
                if (data > 9999.99) {
                    CommonUtils.showToast("费用增加不能超过9999.99");
                    view.setText("9999.99");
                    return;
                }
                break;
        }
        // Reached only for in-range values; a blank price field, read as -1, is emptied rather
        // than showing -1.
        if (data == -1) {
            view.setText("");
        } else {
            view.setText(text);
        }
    }

    @Override
    public void onFocus(int position, int type, EditText view) {

    }


    /**
     * Rebuilds a request from the views rather than from requestBean; blank base fields become -1
     * except the base range, which becomes 1. It serves both saving and the unsaved-changes
     * comparison.
     */
    private DistanceRequestBean getContentData() {
        DistanceRequestBean bean = new DistanceRequestBean();
        UserInfoHelper userInfo = BaseContext.getInstance().getUserInfo();
        bean.businessNum = userInfo.getMerchantCode();
        bean.startDeliveryScope = Double.parseDouble(StringUtil.getString(disAreaTv.getText().toString(), "1"));
        bean.startDeliveryFee = Double.parseDouble(StringUtil.getString(disPriceTv.getText().toString(), "-1"));
        bean.perDeliveryScope = Double.parseDouble(StringUtil.getString(disAreaAddTv.getText().toString(), "-1"));
        bean.perDeliveryFee = Double.parseDouble(StringUtil.getString(disPriceAddTv.getText().toString(), "-1"));

        // No laid-out list rows is taken as the inline card being in use, so a one-ring list is
        // built from the card fields with radius 1 and price -1 for blanks. Otherwise the adapter
        // is asked to flush row edits and the live distances list itself is sent.
        int size = recyclerView.getChildCount();
        if (size == 0) {
            List<DistanceDistributionBean> beans = Lists.newArrayList();
            DistanceDistributionBean distributionBean = new DistanceDistributionBean();
            distributionBean.deliveryScope = Double.parseDouble(StringUtil.getString(areaTv.getText().toString(), "1"));
            distributionBean.startDeliveryPrice = Double.parseDouble(StringUtil.getString(startPriceTv.getText().toString(), "-1"));
            beans.add(distributionBean);
            bean.startDeliveryPriceInfos = beans;
        } else {
            adapter.getCurrentEdittextContent(true);
            bean.startDeliveryPriceInfos = distances;
        }
        return bean;
    }

    /**
     * Merchant coordinates parsed in initViewsAndEvents; every circle and marker is centred on
     * them.
     */
    double latitude, longitude;
    private TencentMap tencentMap; // 腾讯地图对象
    /**
     * The single radius label marker; addPolylinescircle removes it before adding a new one.
     */
    private Marker marker; // 点标记对象
    /**
     * Last circle drawn by createCircle; read right after drawing to set its z-index.
     */
    private Circle circle; // 圆对象
    private String lastContent;


    // 添加圆
    public void createCircle(double latitude, double longitude, double distance, int color, int position) {
        // 圆心(Lat,Lng)、半径 radius(单位：米)、填充颜色、边框颜色、边框宽度
        try {
            //已有圆时替换该位置的圆
            Circle useCircle = circleList.get(position);
            // get succeeded, so this position already has a circle: the old one leaves the map and
            // the new circle takes its slot in circleList, keeping indexes aligned with distances.
            // Radius is converted from kilometres, so distance 2.5 gives 2500 m.
            useCircle.remove();
            LatLng latLng = new LatLng(latitude, longitude);
            circle = tencentMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(1000 * distance)
                    .fillColor(color)
                    .strokeColor(color)
                    .strokeWidth(1f));
            circleList.remove(position);
            circleList.add(position,circle);
        } catch (Exception e) {
            //新增点的圆管理
            if(e instanceof IndexOutOfBoundsException) {
                // get threw IndexOutOfBoundsException because position is at or past the end, so
                // the new ring's circle is appended; any other exception adds no circle.
                LatLng latLng = new LatLng(latitude, longitude);
                circle = tencentMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(1000 * distance)
                        .fillColor(color)
                        .strokeColor(color)
                        .strokeWidth(1f));
                circleList.add(circle);
            }
        }

        // 设置Z轴
        circle.setZIndex(zIndex);
        // 后画的圆在上层
        zIndex++;
        // 圆心标记
        tencentmapMap.addMarker(new MarkerOptions()
                // 点标识位置
                .position(new LatLng(latitude, longitude))
                // 自定义Marker图标
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.oval_dian)));
        // Every call adds another centre marker, then moves the single radius label to this
        // circle's edge.
        LatLng latLng = new LatLng(latitude, longitude);
        addPolylinescircle(latLng, (int) (1000 * distance));
    }

    /**
     * Slot i holds the map circle for ring i, matching the order of distances.
     */
    private List<Circle> circleList = new ArrayList<>(10);

    /**
     * Drops the source alpha and rebuilds the colour with alpha 85 of 255, about a third opaque,
     * so overlapping rings stay visible. Example: 0xFF3366CC becomes red 0x33, green 0x66, blue
     * 0xCC at alpha 85.
     */
    public int setColor(int color) {
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = color & 0x0000ff;
        return Color.argb(85, r, g, b);
    }

    /**
     * Grows by one on every createCircle call, so the most recently drawn or redrawn circle lies
     * above all earlier ones.
     */
    private int zIndex = 1;

    // 在圆周东北方向(45度)添加显示半径的标注 , 参数（圆中心点,半径）
    public void addPolylinescircle(LatLng centerpoint, int radius) {
        // Places the label at 45 degrees on the circle: phase is one degree in radians, so dx and
        // dy are each radius times cos 45°, about 0.707 of the radius. Metres become degrees by
        // dividing by about 111195 m per degree of latitude, and longitude also by cos(latitude)
        // since meridians converge. Example: radius 3000 gives dx = dy ≈ 2121 m and dlat ≈ 0.0191
        // degrees.
        double r = 6.37100079E06; // 地球半径(米)
        int numpoints = 360;
        double phase = 2 * Math.PI / numpoints;
        double dx = radius * Math.cos(45 * phase);
        double dy = radius * Math.sin(45 * phase);
        // 米换算为经纬度偏移
        double dlng = dx / (Math.cos(centerpoint.getLatitude() * Math.PI / 180) * r * Math.PI / 180);
        double dlat = dy / (Math.PI * r / 180);
        double neLng = centerpoint.getLongitude() + dlng;
        double neLat = centerpoint.getLatitude() + dlat;
        LatLng ne = new LatLng(neLat, neLng);
        // Only one label exists at a time, so the previous marker is removed first.
        if (marker != null) {
            marker.remove();
        }
        // The map-wide info window adapter is replaced with one holding this radius, which fills
        // the label's info window.
        tencentMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(radius));
        marker = tencentmapMap.addMarker(new MarkerOptions()
                .position(ne)
                .title("半径为:" + radius + "米")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.oval_dian)));
        marker.showInfoWindow();
    }


    /**
     * Supplies the info window view for markers; the layout is inflated once per instance and its
     * radius text is set again on each getInfoWindow call.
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
            //对infowindow中的控件重新赋值
            TextView titleTv = (TextView) mWindow.findViewById(R.id.tv_pop_title);
            titleTv.setText("半径为:" + radius + "米");
            return mWindow;
        }

        @Override
        public void onInfoWindowDettached(Marker marker, View view) {
        }
    }

    /**
     * Back goes through the same unsaved-changes check as the title bar's back icon.
     */
    @Override
    public void onBackPressed() {
        backActivity();
    }

    /**
     * Compares the rebuilt bean's toString with the starting snapshot; equal text finishes at
     * once, anything else opens a confirmation dialog whose confirm button discards the edits and
     * finishes, while cancel only closes the dialog.
     */
    private void backActivity() {
        String content = getContentData().toString();
        if ((lastContent == null && content == null) || (lastContent != null && content != null && lastContent.equals(content))) {
            finish();
        } else {
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "您确认要退出编辑？");
            dialog.setContent("您编辑的内容将不保存");
            dialog.setConfirmText("退出");
            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }
}
