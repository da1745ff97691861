/*
 * Binds the single title view of MiniAppStateActivity and clears it on unbind. The constructor
 * throws if the layout lacks that view or if the view is not a CommonTitleView.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class MiniAppStateActivity_ViewBinding<T extends MiniAppStateActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MiniAppStateActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
    }

    @Override
    public void unbind() {
        // Read before the base unbind so the field can still be cleared afterwards.
        T target = (T) this.target;
        super.unbind();

        target.title_view = null;
    }
}
