/*
 * Wires the bound fields of the goods row. The constructor looks up each of the four text views in
 * the given source view and stores it on the target. unbind later nulls them, so the row's views
 * are no longer held through the target.
 */
package com.quanoto.automini.merchant.order.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class OrderGoodsItemView_ViewBinding<T extends OrderGoodsItemView> implements Unbinder {
    protected T target;

    @UiThread
    public OrderGoodsItemView_ViewBinding(T target,
        View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, and the quoted field name
        // goes into that error.
        target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsName, "field 'tvOrderGoodsName'", TextView.class);
        target.tvOrderGoodsQuantity = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsQuantity, "field 'tvOrderGoodsQuantity'", TextView.class);
        target.tvOrderGoodsPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsPriceTotal, "field 'tvOrderGoodsPriceTotal'", TextView.class);
        target.tvOrderGoodsDiscountPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsDiscountPriceTotal, "field 'tvOrderGoodsDiscountPriceTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderGoodsName = null;
        target.tvOrderGoodsQuantity = null;
        target.tvOrderGoodsPriceTotal = null;
        target.tvOrderGoodsDiscountPriceTotal = null;

        this.target = null;
    }
}
