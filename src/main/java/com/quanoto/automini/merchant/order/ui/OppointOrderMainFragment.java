/*
 * Hosts five order-list pages in a ViewPager with tabs, one page per order status.
 * initViewsAndEvents builds the page fragments in orderStatusArr order and then calls
 * onTabSelectStateChanged(true). The first selection attaches the adapter and page listener, and
 * later selections refresh the visible page through its presenter. Each page switch also refreshes
 * the chosen page and logs an analytics event whose name depends on the hosting activity. A tap on
 * the title calls APIAddressConstants.showChangeDialog, and the right title button opens order
 * search.
 */
package com.quanoto.automini.merchant.order.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.APIAddressConstants;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.distribution.activity.OtherDistributionListActivity;
import com.quanoto.automini.merchant.order.bean.OrderStatus;
import com.quanoto.automini.merchant.order.ui.adapter.MainTabSelectListener;
import com.quanoto.automini.merchant.order.ui.adapter.OrderListFragmentPagerAdapter;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class OppointOrderMainFragment extends BaseFragment implements MainTabSelectListener, CommonTitleView.TitleRightClickListener {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.tabLayoutInOrderList)
    TabLayout tabLayoutInOrderList;
    @BindView(R.id.viewPagerInOrderList)
    ViewPager viewPagerInOrderList;

    /**
     * Index i holds the page for orderStatusArr[i]; the capacity of 5 matches the loop in
     * initViewsAndEvents.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<>(5);
    private boolean isFirstIn = true;

    /**
     * Tab order: paid, accepted, finished, canceled, all. Position 3, for example, is the canceled
     * list.
     */
    protected Integer[] orderStatusArr = new Integer[]{OrderStatus.STATUS_PAYED, OrderStatus.STATUS_ACCEPT_ORDER,
            OrderStatus.STATUS_FINISHED, OrderStatus.STATUS_CANCELED, OrderStatus.STATUS_ALL};

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_order_main;
    }

    @Override
    protected void initViewsAndEvents() {
        commonTitleView.setTitleOnclickListerner(new CommonTitleView.TitleOnclickListerner() {
            @Override
            public void clickTitle() {
                APIAddressConstants.showChangeDialog(getContext());
            }
        });
        commonTitleView.setTitleRightClickListener(this);

        // The count of 5 must match orderStatusArr, since getFragment indexes it directly; a sixth
        // iteration would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            fragments.add(getFragment(i));
        }
        // On this first call the pager has no adapter yet, so this takes the setup branch, not the
        // refresh branch.
        onTabSelectStateChanged(true);
    }

    /**
     * Runs only when a network is connected. A false result from queryDadaState shows a dialog
     * whose button opens OtherDistributionListActivity, and a true result does nothing.
     */
    private void checkDadaOffline() {
        if (NetUtil.isNetworkConnected(getActivity())) {
            JyAPIUtil.jyApi.queryDadaState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<Boolean>() {
                        @Override
                        public void onResponse(Boolean result) {
                            if (!result) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.string.dada_state_offline);
                                confirmDialog.setConfirm("去设置", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), OtherDistributionListActivity.class));
                                    }
                                });
                                confirmDialog.show();
                            }
                        }
                    });
        }
    }

    /**
     * Builds the list page for the status at this position; position must be between 0 and 4.
     */
    protected Fragment getFragment(int position) {
        if (position == 0) {
            return OppointOrderOperationItemViewFragment.getInstance(orderStatusArr[position]);
        } else {
            return OppointOrderOperationItemViewFragment.getInstance(orderStatusArr[position]);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }


    @Override
    public void onTabSelectStateChanged(boolean isSelect) {
        if (isSelect) {
            // Page-view event plus the first-tab event, keyed by which activity hosts this
            // fragment; any other host logs nothing.
            if (getActivity() instanceof OrderActivity) {
                UmsAgentUtil.onEvent("a_yundian_order_PAGE");
                UmsAgentUtil.onEvent("a_yundian_order_bt_002");
            } else if (getActivity() instanceof
                    OrderReservationActivity) {
                UmsAgentUtil.onEvent("a_yundian_yuyue_PAGE");
                UmsAgentUtil.onEvent("a_yundian_yuyue_bt_002");
            }
            // Guards against calls made before the fragment is attached or its views are bound,
            // when there would be no pager to set up or refresh.
            if (isAdded() && isSelect && viewPagerInOrderList != null && fragments != null && fragments.size() > 0) {
                // A non-null adapter means setup already ran, so only the current page is
                // refreshed; with current = 2, the finished-orders page reloads. The cast holds
                // because getFragment returns only OppointOrderOperationItemViewFragment.
                if (viewPagerInOrderList.getAdapter() != null) {
                    int current = viewPagerInOrderList.getCurrentItem();
                    OppointOrderOperationItemViewFragment orderOperationItemViewFragment = (OppointOrderOperationItemViewFragment) fragments.get(current);
                    orderOperationItemViewFragment.presenter.onFlash();
                } else {
                    viewPagerInOrderList.setAdapter(new OrderListFragmentPagerAdapter(getChildFragmentManager(), fragments));
                    tabLayoutInOrderList.setupWithViewPager(viewPagerInOrderList);
                    // With five pages, a limit of 5 keeps every page's fragment resident instead
                    // of destroying it off screen, so the list entries stay the live pages whose
                    // presenters are called.
                    viewPagerInOrderList.setOffscreenPageLimit(5);

                    viewPagerInOrderList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Every page selection reloads that page's data, not only the first
                            // visit.
                            OppointOrderOperationItemViewFragment orderOperationItemViewFragment = (OppointOrderOperationItemViewFragment) fragments.get(position);
                            orderOperationItemViewFragment.presenter.onFlash();

                            //点击
                            if (getActivity() instanceof OrderActivity) {
                                // Position p logs bt_00(p+2); position 3, for example, logs
                                // a_yundian_order_bt_005.
                                switch (position) {
                                    case 0:
                                        UmsAgentUtil.onEvent("a_yundian_order_bt_002");
                                        break;
                                    case 1:
                                        UmsAgentUtil.onEvent("a_yundian_order_bt_003");
                                        break;
                                    case 2:
                                        UmsAgentUtil.onEvent("a_yundian_order_bt_004");
                                        break;
                                    case 3:
                                        UmsAgentUtil.onEvent("a_yundian_order_bt_005");
                                        break;
                                    case 4:
                                        UmsAgentUtil.onEvent("a_yundian_order_bt_006");
                                        break;
                                }
                            } else if (getActivity() instanceof
                                    OrderReservationActivity) {
                                // Same mapping under the yuyue prefix; position 0 logs
                                // a_yundian_yuyue_bt_002.
                                switch (position) {
                                    case 0:
                                        UmsAgentUtil.onEvent("a_yundian_yuyue_bt_002");
                                        break;
                                    case 1:
                                        UmsAgentUtil.onEvent("a_yundian_yuyue_bt_003");
                                        break;
                                    case 2:
                                        UmsAgentUtil.onEvent("a_yundian_yuyue_bt_004");
                                        break;
                                    case 3:
                                        UmsAgentUtil.onEvent("a_yundian_yuyue_bt_005");
                                        break;
                                    case 4:
                                        UmsAgentUtil.onEvent("a_yundian_yuyue_bt_006");
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

        }
    }

    @Override
    public void clickRight() {
        // Opens order search, passing true to OrderSearchActivity's start intent.
        startActivity(OrderSearchActivity.getStartIntent(true, getContext()));
    }
}
