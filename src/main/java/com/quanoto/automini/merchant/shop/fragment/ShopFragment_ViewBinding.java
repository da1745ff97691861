/*
 * Binds the shop tab's views. The constructor looks up each view by id in the inflated layout and
 * assigns it to the matching ShopFragment field, and unbind() later drops those references.
 */
package com.quanoto.automini.merchant.shop.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ShopFragment_ViewBinding<T extends ShopFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public ShopFragment_ViewBinding(T target, View source) {
        // The base binding receives only the context, not the view.
        super(target, source.getContext());

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.index_title, "field 'titleView'", CommonTitleView.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_order, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_person_count = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tv_person_count'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
        target.tv_reservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tv_reservation'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is held in a local before super.unbind(), so clearing the fields below does not
        // depend on what the base class does with this.target.
        T target = this.target;

        super.unbind();

        // Setting each field to null releases the views, so no view outlives the layout it came
        // from.
        target.titleView = null;
        target.rv_shop = null;
        target.swipeRefreshLayout = null;
        target.tv_person_count = null;
        target.tv_amount = null;
        target.tv_order_count = null;
        target.tv_reservation = null;
    }
}
