package com.quanoto.automini.merchant.order.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.ui.ReservationOrderOperationItemViewFragment;

import java.util.List;

/**
 * Pages of the order and reservation lists, one fragment per status tab. The tab titles follow
 * the pages: reservation pages get the reservation titles, every other list the order titles.
 */
public class OrderListFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public OrderListFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 待接单/配送中/已完成/已取消/全部 for orders, 待确认/待完工/已完工/已取消/全部 for reservations.
        String[] titles = BaseContext.getInstance().getResources().getStringArray(
                fragments.get(position) instanceof ReservationOrderOperationItemViewFragment
                        ? R.array.reservation_order_tab_titles : R.array.order_tab_titles);
        return titles[position];
    }
}
