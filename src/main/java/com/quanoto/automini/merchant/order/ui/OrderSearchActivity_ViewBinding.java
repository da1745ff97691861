/*
 * Binds OrderSearchActivity's root layout, search button, input field, clear icon and back view,
 * and nulls all five on unbind. Some field names differ from their view ids. RelativeLayout_root
 * reads R.id.recyclerView_search and tv_title_search reads R.id.tv_commonToolbar_ok_search, so a
 * layout change must keep those ids and types.
 */
package com.quanoto.automini.merchant.order.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;

public class OrderSearchActivity_ViewBinding<T extends OrderSearchActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public OrderSearchActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        // The view with id recyclerView_search must be a RelativeLayout, or findRequiredViewAsType
        // throws.
        target.RelativeLayout_root = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'RelativeLayout_root'", RelativeLayout.class);
        target.tv_title_search = Utils.findRequiredViewAsType(source, R.id.tv_commonToolbar_ok_search, "field 'tv_title_search'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
        target.iv_delete_phone = Utils.findRequiredViewAsType(source, R.id.iv_delete_phone, "field 'iv_delete_phone'", ImageView.class);
        target.tv_commonToolbar_back = Utils.findRequiredViewAsType(source, R.id.tv_commonToolbar_back, "field 'tv_commonToolbar_back'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local reference lets the fields below be cleared after super.unbind.
        T target = this.target;
        super.unbind();


            target.RelativeLayout_root =null;
            target.tv_title_search =null;
            target.editText =null;
            target.iv_delete_phone =null;
            target.tv_commonToolbar_back =null;

    }
}
