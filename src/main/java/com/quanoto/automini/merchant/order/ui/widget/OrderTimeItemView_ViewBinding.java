/*
 * Links the time row's name and price total fields to views found by id in the source, throwing if
 * either is missing or is not a TextView. unbind nulls both fields and clears the target, so a
 * second unbind throws.
 */
package com.quanoto.automini.merchant.order.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class OrderTimeItemView_ViewBinding<T extends OrderTimeItemView> implements Unbinder {
    protected T target;

    @UiThread
    public OrderTimeItemView_ViewBinding(T target,
                                      View source) {
        this.target = target;

        target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsName, "field 'tvOrderGoodsName'", TextView.class);
        target.tvOrderGoodsPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsPriceTotal, "field 'tvOrderGoodsPriceTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderGoodsName = null;
        target.tvOrderGoodsPriceTotal = null;

        this.target = null;
    }
}
