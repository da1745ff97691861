/*
 * Binds and unbinds the four text views of the product row. The constructor finds each required id
 * in the source and assigns it to the target's package-visible or public field. unbind nulls all
 * four fields and drops the target.
 */
package com.quanoto.automini.merchant.order.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class OrderProductListItemView_ViewBinding<T extends OrderProductListItemView> implements Unbinder {
    protected T target;

    @UiThread
    public OrderProductListItemView_ViewBinding(T target,
                                      View source) {
        this.target = target;

        target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsName, "field 'tvOrderGoodsName'", TextView.class);
        target.tvOrderGoodsQuantity = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsQuantity, "field 'tvOrderGoodsQuantity'", TextView.class);
        // The original and final price views use their own ids, while the name and quantity share
        // ids with the goods row layout.
        target.tvOrderOriPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderOriPrice, "field 'tvOrderOriPrice'", TextView.class);
        target.tvOrderFinalPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderFinalPrice, "field 'tvOrderFinalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderGoodsName = null;
        target.tvOrderGoodsQuantity = null;
        target.tvOrderOriPrice = null;
        target.tvOrderFinalPrice = null;

        this.target = null;
    }
}
