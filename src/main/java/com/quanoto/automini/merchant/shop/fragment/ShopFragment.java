/*
 * Shows the shop tab: today's statistics in four text views and a menu list filled by ShopAdapter,
 * both reloaded by refresh() whenever the tab is selected or the user pulls to refresh. refresh()
 * sends two independent requests, and their responses reach the main thread in either order. A
 * request to open the quick-pay record list can come from the arguments or from jump(). It is kept
 * in pengdingJumpToQuickPayList and acted on in one of two places: at once in jump(), when the
 * fragment is resumed and its views are set up, or after the next menu response.
 */
package com.quanoto.automini.merchant.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.order.ui.adapter.MainTabSelectListener;
import com.quanoto.automini.merchant.setting.activity.SettingActivity;
import com.quanoto.automini.merchant.shop.activity.QuickPayRecordActivity;
import com.quanoto.automini.merchant.shop.adapter.ShopAdapter;
import com.quanoto.automini.merchant.shop.bean.IndexStatistics;
import com.quanoto.automini.merchant.shop.bean.ShopMenuBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.wbtech.ums.UmsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 门店我的
 */
public class ShopFragment extends BaseFragment implements MainTabSelectListener {


    @BindView(R.id.index_title)
    CommonTitleView titleView;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    @BindView(R.id.sw_order)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initViewsAndEvents(); jump() treats a non-null adapter as the sign that the views
     * are ready.
     */
    ShopAdapter adapter;

    @BindView(R.id.tv_person_count)
    TextView tv_person_count;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_reservation)
    TextView tv_reservation;
    /**
     * 需要跳转快捷收款记录列表时，如果此时fragment已经初始化并且恢复在前台，
     * 就直接跳转，否则先标记为true，标记当前要pengding需要跳转
     */
    private boolean pengdingJumpToQuickPayList = false;

    private Bundle jumpBundle;

    /**
     * The host calls this on tab changes. Deselection does nothing, so data is fetched only while
     * the tab is becoming visible.
     */
    @Override
    public void onTabSelectStateChanged(boolean selected) {
        if (selected) {
            UmsAgent.onEvent(getActivity(), "a_yundian_shop_PAGE");
            refresh();
        }
    }



    /**
     * Runs on the main thread after the statistics response. Turnover is shown as received, while
     * the three counts become text through String.valueOf.
     */
    private void setupByResult(IndexStatistics result) {
        tv_amount.setText(result.todayTurnover);
        tv_order_count.setText(String.valueOf(result.todayOrderNum));
        tv_reservation.setText(String.valueOf(result.todayAppointOrderNum));
        tv_person_count.setText(String.valueOf(result.todayVisitorNum));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_shop;
    }

    /**
     * The bundle must not be null. Each call overwrites the pending flag, so a later call with any
     * other pendingItem cancels an earlier pending jump. Example: "quick_pay_list" arrives while
     * the fragment is paused; the flag stays true, and the list opens 1000 ms after the next menu
     * response.
     */
    public void jump(final Bundle bundle) {
        jumpBundle = bundle;
        String pendingItem = bundle.getString("pendingItem");
        pengdingJumpToQuickPayList ="quick_pay_list".equals(pendingItem);
        if (pengdingJumpToQuickPayList && isResumed() &&adapter!=null) {
            pengdingJumpToQuickPayList  =false;
            startActivity(new Intent(getActivity(), QuickPayRecordActivity.class));
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments only seed the flag; no activity is started here, because the list is opened
        // after the menu loads.
        Bundle bundle =getArguments();
        if (bundle!=null) {
            String pendingItem = bundle.getString("pendingItem");
            pengdingJumpToQuickPayList ="quick_pay_list".equals(pendingItem);
        }
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 1000 ms delay comes before refresh(), and refresh() only sends the requests.
                // The spinner is therefore stopped as soon as they are sent, not when data
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 更新数据
                        // 更新完后调用该方法结束刷新
                        refresh();

                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        titleView.showDivider(false);
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {


            @Override
            public void clickRight() {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });

        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        adapter = new ShopAdapter((BaseActivity) getActivity());
        rv_shop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only while the first attached child's top is at or
                // below the list's top edge. Example: if that child's top is at -40 px, the value
                // is negative and refreshing is disabled. With no children the value counts as 0,
                // so refreshing stays enabled.
                int topRowverticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowverticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        LinearLayoutManager gridLayoutManager=new LinearLayoutManager(getActivity());
        if (rv_shop!=null) {
            rv_shop.setLayoutManager(gridLayoutManager);
            rv_shop.setAdapter(adapter);
            rv_shop.requestFocus();


        }

    }


    @Override
    protected void loadData() {

    }

    /**
     * Both requests start together and neither waits on the other; each response is delivered on
     * the main thread before it touches views or the adapter.
     */
    private void refresh() {
        JyAPIUtil.jyApi.getMerchantIndexStatistics()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<IndexStatistics>() {
                    @Override
                    public void onResponse(IndexStatistics result) {
                        setupByResult(result);
                    }
                });
        JyAPIUtil.jyApi.getMerchantMenu()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopMenuBean>() {
                    @Override
                    public void onResponse(ShopMenuBean result) {
                        if (result != null) {
                            // result.data replaces the list items. A null result keeps the old
                            // items and skips the pending-jump check.
                            adapter. setDatas(result.data);
                            // The list is opened 1000 ms after the menu data is set. The flag is
                            // read again inside the runnable, so a jump already made by jump() is
                            // not repeated, and a fragment detached meanwhile opens nothing.
                            rv_shop.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (pengdingJumpToQuickPayList && isAdded()) {
                                        pengdingJumpToQuickPayList = false;
                                        startActivity(new Intent(getActivity(), QuickPayRecordActivity.class));
                                    }
                                }
                            }, 1000);
                        }
                    }
                });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }
}
