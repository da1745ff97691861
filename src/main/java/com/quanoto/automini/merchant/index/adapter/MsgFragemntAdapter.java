/*
 * Hands a fragment list built by the caller to a ViewPager. FragmentPagerAdapter keeps each
 * fragment it creates in the manager and calls getItem only for a page it has not yet added.
 */
package com.quanoto.automini.merchant.index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments. Page i is fragments.get(i).
 */
public class MsgFragemntAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;

    public MsgFragemntAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mFragments != null ? mFragments.size() : 0;
    }
}
