/*
 * Pager adapter over a fragment list it holds by reference from the caller. The list's size is the
 * page count, and each position maps directly to the fragment at that index.
 * FragmentStatePagerAdapter may destroy pages that are off screen.
 */
package com.quanoto.automini.merchant;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 首页底部三个页面
 */
public class MainFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;

    public MainFragmentStatePagerAdapter(FragmentActivity activity, ArrayList<Fragment> fragments) {
        super(activity.getSupportFragmentManager());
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
}
