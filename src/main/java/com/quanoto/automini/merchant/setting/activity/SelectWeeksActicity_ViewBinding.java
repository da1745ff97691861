/*
 * Binds the title view and the RecyclerView of SelectWeeksActicity by id and clears both
 * references on unbind. The constructor throws with the field name if either view is missing or of
 * the wrong type.
 */
package com.quanoto.automini.merchant.setting.activity;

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
        super(target, source.getContext());
        //view assignment
        target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Taken before the base unbind so both fields can be nulled afterwards.
        T target = (T) this.target;
        super.unbind();

        target.commonTitleView = null;
        target.recyclerView = null;
    }
}
