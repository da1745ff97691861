/*
 * Binds OrderMainFragment's title, tab layout and pager fields to the views in the inflated
 * layout, and clears those fields on unbind. The lookups must run before the fragment's
 * initViewsAndEvents uses the fields.
 */
package com.quanoto.automini.merchant.order.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class OrderMainFragment_ViewBinding<T extends OrderMainFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public OrderMainFragment_ViewBinding(T target, View source) {
        super(target, source.getContext());
        // findRequiredViewAsType throws if the id is missing or the view has a different type.
        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.tabLayoutInOrderList = Utils.findRequiredViewAsType(source, R.id.tabLayoutInOrderList, "field 'tabLayoutInOrderList'", TabLayout.class);
        target.viewPagerInOrderList = Utils.findRequiredViewAsType(source, R.id.viewPagerInOrderList, "field 'viewPagerInOrderList'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Keeps a local reference so the fields can still be nulled after super.unbind finishes.
        T target = this.target;
        super.unbind();

        target.commonTitleView = null;
        target.tabLayoutInOrderList = null;
        target.viewPagerInOrderList = null;
    }
}
