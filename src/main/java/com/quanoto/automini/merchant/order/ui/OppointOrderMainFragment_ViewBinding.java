/*
 * ButterKnife binding that copies the title bar, tab layout and pager from the inflated layout
 * into the fragment's fields, and sets those fields back to null on unbind.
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

public class OppointOrderMainFragment_ViewBinding<T extends OppointOrderMainFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public OppointOrderMainFragment_ViewBinding(T target, View source) {
        super(target, source.getContext());
        // findRequiredViewAsType throws when the id is absent or the view has a different type;
        // the quoted field name appears in that error.
        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.tabLayoutInOrderList = Utils.findRequiredViewAsType(source, R.id.tabLayoutInOrderList, "field 'tabLayoutInOrderList'", TabLayout.class);
        target.viewPagerInOrderList = Utils.findRequiredViewAsType(source, R.id.viewPagerInOrderList, "field 'viewPagerInOrderList'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), because the base binding's unbind
        // clears this.target.
        T target = this.target;
        super.unbind();
        target.commonTitleView = null;
        target.tabLayoutInOrderList = null;
        target.viewPagerInOrderList = null;
    }
}
