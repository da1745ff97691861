/*
 * Binds the four view fields of ShopBasicAddressActivity to the views with matching IDs in the
 * inflated layout, and clears them again on unbind. The text passed with each ID names the field
 * in the error raised when a view is missing or has the wrong type.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ShopBasicAddressActivity_ViewBinding<T extends ShopBasicAddressActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public ShopBasicAddressActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        // initViewsAndEvents uses all four fields without null checks, so each lookup here must
        // succeed.
        target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'", TextView.class);
        target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", EditText.class);
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
        target.location_layout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'location_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind() runs, so its fields can still be
        // cleared afterwards.
        T target = this.target;

        super.unbind();
        target.location_address = null;
        target.detail_address = null;
        target.title_view = null;
        target.location_layout = null;
    }
}
