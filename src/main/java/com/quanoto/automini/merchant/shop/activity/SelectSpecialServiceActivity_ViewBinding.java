package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;

/**
 * Binds the special-service screen's recycler view into the activity on creation and clears it on
 * unbind, after the base binding has released its own views.
 */
public class SelectSpecialServiceActivity_ViewBinding<T extends SelectSpecialServiceActivity> extends BaseBackHintActivity_ViewBinding<T> {
    @UiThread
    public SelectSpecialServiceActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Fails with the given description if the view is missing or is not a RecyclerView.
        target.rvSelectService = Utils.findRequiredViewAsType(source, R.id.rv_select_service, "field 'rvSelectService'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Cleared after super.unbind(), following the base binding's order.
        target.rvSelectService = null;
    }
}
