/*
 * Binds rootView on MerchantDecorationDetailActivity after a base binding built from the source
 * view's context, and clears it again after the base unbind.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;

public class MerchantDecorationDetailActivity_ViewBinding<T extends MerchantDecorationDetailActivity> extends BaseActivity_ViewBinding<T>{
    @UiThread
    public MerchantDecorationDetailActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.rootView = null;

    }
}
