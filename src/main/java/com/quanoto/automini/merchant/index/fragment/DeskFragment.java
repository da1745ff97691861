/*
 * Shows the merchant dashboard: figures fetched from the statistics API, a bottom ad card, an
 * unread-message icon in the title and shortcuts into the order screens. refresh() is the one
 * reload path. It is reached from loadData, from pull-to-refresh, on tab selection, and on resume
 * while the tab is shown. Each call requests the ad and the statistics and asks MainActivity for
 * its own data and push messages. Views are bound in onCreateView and unbound in onDestroyView, so
 * the asynchronous callbacks check their views for null before touching them.
 */
package com.quanoto.automini.merchant.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.base.HeaderRefresh;
import com.quanoto.automini.merchant.index.MsgListActivity;
import com.quanoto.automini.merchant.index.bean.DeskBean;
import com.quanoto.automini.merchant.order.ui.OrderActivity;
import com.quanoto.automini.merchant.order.ui.OrderReservationActivity;
import com.quanoto.automini.merchant.order.ui.adapter.MainTabSelectListener;
import com.quanoto.automini.merchant.view.AdBannerView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wbtech.ums.UseingLogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DeskFragment extends BaseFragment implements MainTabSelectListener {

    public static final String TAG = "DeskFragment";
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    HeaderRefresh headerRefresh;
    @BindView(R.id.common_title)
    CommonTitleView titleView;

    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_reservation)
    TextView tv_reservation;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;


    @BindView(R.id.tv_person_count)
    TextView tv_person_count;
    @BindView(R.id.for_order_tv)
    TextView forOrderTv;
    @BindView(R.id.for_distribution_tv)
    TextView forDistributionTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    Unbinder unbinder;
    @BindView(R.id.ad_banner_bottom)
    AdBannerView mAdBannerViewBottom;
    @BindView(R.id.cv_ad_desk)
    CardView mCvAdDesk;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_desk;
    }

    /**
     * True while this tab is selected. onResume uses it so that a page view is logged and data
     * reloaded only when the dashboard is the selected tab.
     */
    private boolean isShow = false;

    @Override
    protected void initViewsAndEvents() {
        titleView.showDivider(false);
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                UmsAgentUtil.onEvent("a_yundian_work_bt_001");
                MsgListActivity.startMsgActivity(DeskFragment.this.getActivity());
            }
        });

        // The refresh layout handles only pull-down refresh here, with nested scrolling and
        // load-more both turned off.
        refreshLayout.setNestedScrollingEnabled(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        headerRefresh = new HeaderRefresh(getActivity());
        // The header gets 40dp of top padding, converted to pixels for the current screen, and the
        // app's primary color.
        headerRefresh.setPadding(0, CommonUtils.dip2px(getActivity(), 40), 0, 0);
        headerRefresh.setPrimaryColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setRefreshHeader(headerRefresh);
        mAdBannerViewBottom.setOnAdClickListener(new AdBannerView.OnAdClickListener() {
            @Override
            public void onClick() {
                UseingLogUtil.clickEvent(getActivity(), "a_yundian_work_bt_008");//底部广告点击
            }
        });

    }

    @Override
    public void onTabSelectStateChanged(boolean selected) {
        // Deselection only records the state; selection also logs the page and reloads.
        isShow = selected;
        if (selected) {
            UseingLogUtil.pageInit("a_yundian_work_PAGE");
            UseingLogUtil.clickEvent(getActivity(), "a_yundian_work_PAGE");//工作台页面显示
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            UseingLogUtil.pageInit("a_yundian_work_PAGE");
            UseingLogUtil.clickEvent(getActivity(), "a_yundian_work_PAGE");//工作台页面显示
            refresh();

        }
    }

    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Requests the ad and the statistics, then asks the host activity to reload its own data and
     * push messages. The host must be a MainActivity, or the casts throw ClassCastException.
     */
    private void refresh() {

        // The card around the banner is hidden when no ad comes back and shown when one does. The
        // null check covers a callback that arrives after onDestroyView has unbound the card.
        mAdBannerViewBottom.getAd("YD_WORKING_TABLE_DV", new AdBannerView.OnAdResultListener() {
            @Override
            public void onNull() {
                if (mCvAdDesk != null) {
                    mCvAdDesk.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNonNull() {
                if (mCvAdDesk != null) {
                    mCvAdDesk.setVisibility(View.VISIBLE);
                }
            }
        });
        // observeOn moves the callbacks to the main thread, so setupByResult and finishRefresh can
        // touch views.
        JyAPIUtil.jyApi.getStatistics().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<DeskBean>() {
                    @Override
                    public void onResponse(DeskBean result) {
                        // tv_amount serves as the marker that the views are still bound; after
                        // onDestroyView it is null and the result is dropped.
                        if (tv_amount != null) {
                            setupByResult(result);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both completion and error stop the pull-to-refresh spinner, so a failed
                        // request does not leave it spinning. The super calls keep
                        // ProgressSubscriber's own handling.
                        super.onComplete();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });

        ((MainActivity)getActivity()).loadData();
        ((MainActivity) getActivity()).getPushMessage();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        super.onMsgEvent(eventBusCenter);
        // 56: unread message state changed
        if(eventBusCenter.getEvenCode() == 56){
            // For this event the payload must be a non-null Boolean; any other value makes the
            // cast or the unboxing throw.
            boolean hasMessage = (boolean) eventBusCenter.getData();
            if(hasMessage){
                titleView.setRightImg(R.mipmap.ic_msg);
            }else{
                titleView.setRightImg(R.mipmap.ic_un_msg);
            }
        }
    }


    /**
     * The two parts are checked separately, so a reply missing one part leaves that part's views
     * showing their previous values. Counts go through String.valueOf because
     * TextView.setText(int) would treat the number as a string resource id; for example,
     * todayOrderNum 12 becomes the text "12". todayTurnover is already a string and is shown
     * unchanged.
     */
    private void setupByResult(DeskBean result) {
        if (result.merchantPCIndexVO != null) {
            tv_amount.setText(result.merchantPCIndexVO.todayTurnover);
            tv_order_count.setText(String.valueOf(result.merchantPCIndexVO.todayOrderNum));
            tv_reservation.setText(String.valueOf(result.merchantPCIndexVO.todayAppointOrderNum));
            tv_person_count.setText(String.valueOf(result.merchantPCIndexVO.todayVisitorNum));
        }
        if (result.orderStatistics != null) {
            //待发货
            forOrderTv.setText(String.valueOf(result.orderStatistics.orderNoneSendNum));
            //待配送
            forDistributionTv.setText(String.valueOf(result.orderStatistics.orderNoneRecievedNum));
            //预约待上门
            orderTv.setText(String.valueOf(result.orderStatistics.appointOrderNoneSendNum));
        }
    }

    /**
     * Views listed under one case share an action. Each logs its event and, except for the amount
     * pair, opens an order screen. The intent is built before the switch and goes unused in the
     * amount case.
     */
    @OnClick({R.id.tv2, R.id.for_order_tv, R.id.tv3, R.id.for_distribution_tv, R.id.tv4, R.id.order_tv, R.id.tv13, R.id.tv12, R.id.tv_amount, R.id.textView3})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            //总金额
            case R.id.textView3:
            case R.id.tv_amount:
                UmsAgentUtil.onEvent("a_yundian_work_bt_002");
                break;
            case R.id.tv3:
            case R.id.for_order_tv:
            UmsAgentUtil.onEvent("a_yundian_work_bt_004");//商品待发货订单
            intent.setClass(getActivity(), OrderActivity.class);
            startActivity(intent);
            break;
            case R.id.tv2:
                UmsAgentUtil.onEvent("a_yundian_work_bt_003");//商品订单数
                intent.setClass(getActivity(), OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv12:
                UmsAgentUtil.onEvent("a_yundian_work_bt_006");//预约订单数
                //预约(订单系统
                intent.setClass(getActivity(), OrderReservationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv13:
            case R.id.order_tv:
                UmsAgentUtil.onEvent("a_yundian_work_bt_007");//预约待上门订单
                //预约(订单系统
                intent.setClass(getActivity(), OrderReservationActivity.class);
                startActivity(intent);
                break;

            case R.id.tv4:
            case R.id.for_distribution_tv:
                UmsAgentUtil.onEvent("a_yundian_work_bt_005");//商品待配送订单
                //待配送
                intent.setClass(getActivity(), OrderActivity.class);
                // Only this shortcut passes pageIndex, with the value 1; the other OrderActivity
                // shortcuts start it without extras.
                intent.putExtra("pageIndex", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the base class has inflated the view, and the returned Unbinder is
        // kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, which is what the null checks in the ad and statistics callbacks
        // rely on.
        unbinder.unbind();
    }
}
