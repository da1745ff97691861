/*
 * Shows five order lists as tabs in a ViewPager, one per order status. The first tab uses
 * OrderOperationItemViewFragment and the other four use OrderOtherItemViewFragment.
 * initViewsAndEvents builds the pages and reads the starting page index, then calls
 * onTabSelectStateChanged(true). On the first call, that method installs the adapter, the tabs and
 * a page listener. On later calls it calls onFlash on the visible page's presenter. When a page is
 * selected, it calls that page's onFlash and logs an analytics event whose id depends on the host
 * activity and the tab position.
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

public class OrderMainFragment extends BaseFragment implements MainTabSelectListener, CommonTitleView.TitleRightClickListener {
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;

    @BindView(R.id.tabLayoutInOrderList)
    TabLayout tabLayoutInOrderList;
    @BindView(R.id.viewPagerInOrderList)
    ViewPager viewPagerInOrderList;
    /**
     * Holds the tab pages in tab order. Index i is built from orderStatusArr[i], and the casts
     * below expect every entry to be an OrderOperationItemViewFragment or a subclass of it.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<>(5);
    private boolean isFirstIn = true;
    /**
     * Page shown when the adapter is first installed. It stays 0 unless the arguments carry
     * "pageIndex".
     */
    private int index;
    /**
     * Gives the status for each tab by position. The loop in initViewsAndEvents reads five
     * entries, so the array must have at least five.
     */
    protected Integer[] orderStatusArr = {
            OrderStatus.STATUS_PAYED,
            OrderStatus.STATUS_ACCEPT_ORDER,
            OrderStatus.STATUS_FINISHED,
            OrderStatus.STATUS_CANCELED,
            OrderStatus.STATUS_ALL
    };

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_order_main;
    }

    @Override
    protected void initViewsAndEvents() {
        commonTitleView.setBackVisiable(true);
        commonTitleView.setTitleOnclickListerner(new CommonTitleView.TitleOnclickListerner() {
            @Override
            public void clickTitle() {
                // Tapping the title opens the dialog from APIAddressConstants.showChangeDialog
                // with this fragment's context.
                APIAddressConstants.showChangeDialog(getContext());
            }
        });
        commonTitleView.setTitleRightClickListener(this);
        // Builds exactly five pages. That count matches the five statuses and the five analytics
        // cases in onPageSelected.
        for (int i = 0; i < 5; i++) {
            fragments.add(getFragment(i));
        }
        // Without a bundle, or without the key, index keeps its default of 0.
        if (getArguments() != null) {
            index = getArguments().getInt("pageIndex", 0);
        }

        // The adapter is still null at this point, so this call does the one-time ViewPager setup
        // instead of a refresh.
        onTabSelectStateChanged(true);
    }

    private void checkDadaOffline() {
        // Nothing is requested when there is no network connection. A false state from the server
        // shows a dialog whose confirm button opens OtherDistributionListActivity.
        if (NetUtil.isNetworkConnected(getActivity())) {
            JyAPIUtil.jyApi.queryDadaState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<Boolean>() {
                        @Override
                        public void onResponse(Boolean state) {
                            if (!state) {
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
     * Position 0 gets the operation fragment. Every other position gets the variant without the
     * switch. For example, position 2 yields OrderOtherItemViewFragment for STATUS_FINISHED.
     */
    protected Fragment getFragment(int position) {
        return position == 0 ? OrderOperationItemViewFragment.getInstance(orderStatusArr[position]) : OrderOtherItemViewFragment.getInstance(orderStatusArr[position]);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }


    @Override
    public void onTabSelectStateChanged(boolean selected) {
        // Runs only for a selection while the fragment is attached, its views are bound and its
        // pages exist. Otherwise the call does nothing.
        if (selected && isAdded() && selected && viewPagerInOrderList != null && fragments != null && fragments.size() > 0) {
            // A non-null adapter means setup has already happened, so only the current page's
            // presenter is told to call onFlash.
            if (viewPagerInOrderList.getAdapter() != null) {
                int current = viewPagerInOrderList.getCurrentItem();
                // The cast holds for all five pages because OrderOtherItemViewFragment extends
                // OrderOperationItemViewFragment.
                OrderOperationItemViewFragment orderOperationItemViewFragment = (OrderOperationItemViewFragment) fragments.get(current);
                orderOperationItemViewFragment.presenter.onFlash();
            } else {
                // Uses the child fragment manager because the pages are nested inside this
                // fragment.
                viewPagerInOrderList.setAdapter(new OrderListFragmentPagerAdapter(getChildFragmentManager(), fragments));
                tabLayoutInOrderList.setupWithViewPager(viewPagerInOrderList);
                // A limit of 5 keeps all five pages alive while switching tabs.
                viewPagerInOrderList.setOffscreenPageLimit(5);
                // The page is selected before the listener is added, so this initial selection
                // fires no onFlash and no analytics event.
                viewPagerInOrderList.setCurrentItem(index);
                viewPagerInOrderList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        OrderOperationItemViewFragment orderOperationItemViewFragment = (OrderOperationItemViewFragment) fragments.get(position);
                        orderOperationItemViewFragment.presenter.onFlash();
                        // Event ids differ by host. In both branches, positions 0 to 4 map to the
                        // suffixes 002 to 006. Any other host activity logs nothing.
                        if (getActivity() instanceof OrderActivity) {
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
                        } else if (getActivity() instanceof OrderReservationActivity) {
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

    @Override
    public void clickRight() {
        // The right title action opens order search, passing true to its start intent.
        startActivity(OrderSearchActivity.getStartIntent(true, getContext()));
    }
}
