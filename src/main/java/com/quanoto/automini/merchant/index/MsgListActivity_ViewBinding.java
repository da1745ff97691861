/*
 * Connects MsgListActivity's title view, tab bar and pager to their layout views by id when
 * constructed, and clears all three on unbind. Each findRequiredViewAsType lookup throws if its
 * view is missing or of another type. The activity's layout must therefore contain title_view_id,
 * tablayout and viewPager with those types before initViewsAndEvents uses them.
 */
package com.quanoto.automini.merchant.index;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class MsgListActivity_ViewBinding<T extends MsgListActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MsgListActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view_id, "field 'mTitleView'", CommonTitleView.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Works on a local copy of target taken before super.unbind().
        T target = this.target;

        super.unbind();
        // After this the fields are null, so the activity must not touch these views once unbound.
        target.mTitleView = null;
        target.mTablayout = null;
        target.mViewPager = null;
    }
}
