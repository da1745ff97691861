/*
 * Connects GuideActivity's mViewPager to the R.id.viewPager view when constructed and clears it on
 * unbind. findRequiredViewAsType throws if that view is missing or is not a ViewPager, so the
 * layout must contain one.
 */
package com.quanoto.automini.merchant.index;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;

public class GuideActivity_ViewBinding<T extends GuideActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public GuideActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        // The lookup runs after the base constructor, so the base class binds first.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Works on a local copy of target taken before super.unbind().
        T target = this.target;

        super.unbind();
        target.mViewPager = null;
    }
}
