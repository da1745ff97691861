/*
 * Binds the grid and title view fields of ShopBasicImgActivity to the views with those IDs in the
 * inflated layout, failing if either is missing or has the wrong type, and sets both fields back
 * to null on unbind.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ShopBasicImgActivity_ViewBinding<T extends ShopBasicImgActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public ShopBasicImgActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());
        target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
    }

    @Override
    public void unbind() {
        // Held in a local so both fields can still be cleared after the base unbind runs.
        T target = this.target;
        super.unbind();
        target.grid_view = null;
        target.title_view = null;
    }
}
