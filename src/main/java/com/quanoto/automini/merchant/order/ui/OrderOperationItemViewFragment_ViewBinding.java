/*
 * Binds the order switch and the root LinearLayout of OrderOperationItemViewFragment, and nulls
 * them on unbind. OrderOtherItemViewFragment depends on both bindings, because it removes the
 * switch from that root layout.
 */
package com.quanoto.automini.merchant.order.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;

public class OrderOperationItemViewFragment_ViewBinding<T extends OrderOperationItemViewFragment> extends BaseFragment_ViewBinding<T> {


    @UiThread
    public OrderOperationItemViewFragment_ViewBinding(T target, View source) {
        super(target, source.getContext());
        // The view with this id must be a SwitchCompat, or binding throws.
        target.orderOpenSwitch = Utils.findRequiredViewAsType(source, R.id.orderOpenSwitch, "field 'orderOpenSwitch'", SwitchCompat.class);
        target.rootLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.rootLinearLayoutView, "field 'rootLinearLayoutView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.orderOpenSwitch = null;
        target.rootLinearLayoutView = null;
    }
}
