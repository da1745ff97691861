/*
 * ButterKnife binding that sets the fragment's open switch and root layout fields from its view,
 * and sets them back to null on unbind.
 */
package com.quanoto.automini.merchant.order.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;

public class OppointOrderOperationItemViewFragment_ViewBinding<T extends OppointOrderOperationItemViewFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public OppointOrderOperationItemViewFragment_ViewBinding(T target, View source) {
        super(target, source.getContext());
        target.orderOpenSwitch = Utils.findRequiredViewAsType(source, R.id.orderOpenSwitch, "field 'orderOpenSwitch'", SwitchCompat.class);
        target.rootLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.rootLinearLayoutView, "field 'rootLinearLayoutView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() clears the stored target, so the two fields can still be
        // reset afterwards.
        T target = this.target;
        super.unbind();
        target.orderOpenSwitch = null;
        target.rootLinearLayoutView = null;
    }
}
