/*
 * Binds the weekday screen's title view and list into the activity and clears both on unbind.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class SelectWeeksActicity_ViewBinding<T extends SelectWeeksActicity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public SelectWeeksActicity_ViewBinding(T target, View source) {
        // Unlike the other bindings, the base is given the source's Context rather than the view,
        // because BaseActivity_ViewBinding takes a Context here.
        super(target, source.getContext());

        // Both views are required, and a missing or wrongly typed view fails with the quoted field
        // name.
        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // The fields are nulled after the base unbind so the activity no longer holds these views.
        target.commonTitleView = null;
        target.recyclerView = null;
    }
}
