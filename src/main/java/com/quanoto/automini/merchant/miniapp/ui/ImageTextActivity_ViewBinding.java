/*
 * Binds ImageTextActivity's view fields after the base binding runs. Each view is looked up by id
 * and cast, and the lookup fails if the view is absent or of the wrong type. The add button's
 * listener forwards taps to setListner(View), and unbind clears the same fields and that listener
 * after the base unbind.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CenterDrawableTextView;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ImageTextActivity_ViewBinding<T extends ImageTextActivity> extends BaseBackHintActivity_ViewBinding<T> {
    /**
     * Holds the add button so unbind can detach its listener.
     */
    private View view2131297074;

    @UiThread
    public ImageTextActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'setListner'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", CenterDrawableTextView.class);
        view2131297074 = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setListner(p0);
            }
        });
        target.mRvImageText = Utils.findRequiredViewAsType(source, R.id.rv_image_text, "field 'mRvImageText'", RecyclerView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CommonTitleView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", CleanableEditText.class);
        target.mSwitchRevOrder = Utils.findRequiredViewAsType(source, R.id.switch_rev_order, "field 'mSwitchRevOrder'", SwitchCompat.class);
        target.mTvAddCount = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'mTvAddCount'", TextView.class);
        target.mNsvImageText = Utils.findRequiredViewAsType(source, R.id.nsv_image_text, "field 'mNsvImageText'", NestedScrollView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the field clearing below does
        // not depend on the base class's reference.
        T target = this.target;

        super.unbind();

        target.mTvAdd = null;
        target.mRvImageText = null;
        target.mTitleView = null;
        target.mEtTitle = null;
        target.mSwitchRevOrder = null;
        target.mTvAddCount = null;
        target.mNsvImageText = null;
        target.mLlTop = null;

        // The listener is detached before the reference is dropped, so the button no longer calls
        // into the activity.
        view2131297074.setOnClickListener(null);
        view2131297074 = null;
    }
}
