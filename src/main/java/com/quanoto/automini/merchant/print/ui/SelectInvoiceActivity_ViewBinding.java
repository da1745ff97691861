/*
 * Connects SelectInvoiceActivity's title view and RecyclerView fields to their views by id. Each
 * lookup is required and type-checked. unbind clears both fields after the base class unbinds,
 * using a target reference read beforehand.
 */
package com.quanoto.automini.merchant.print.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class SelectInvoiceActivity_ViewBinding<T extends SelectInvoiceActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public SelectInvoiceActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.commonTitleView = null;
        target.recyclerView = null;
    }
}
