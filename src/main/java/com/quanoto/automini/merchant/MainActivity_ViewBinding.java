/*
 * Binds MainActivity's pager, bottom tab layout and title array from the inflated view, failing on
 * a missing required view, and clears the two view fields again on unbind.
 */
package com.quanoto.automini.merchant;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());
        target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.viewPagerMain, "field 'viewPagerMain'", NoScrollViewPager.class);
        target.tabNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'tabNavigation'", TabLayout.class);
        target.titles = source.getResources().getStringArray(R.array.mainTabBottomTitle);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        // The titles array stays on the target; only the view references are dropped.
        target.viewPagerMain = null;
        target.tabNavigation = null;
    }
}
