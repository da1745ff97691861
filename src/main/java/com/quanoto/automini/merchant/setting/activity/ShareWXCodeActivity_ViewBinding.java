/*
 * Binds the four views of ShareWXCodeActivity and routes clicks on the share view to
 * target.share() through Butterknife's DebouncingOnClickListener, which drops rapid repeat clicks.
 * The share view is kept in mShareView so that unbind can detach that listener; the other views
 * are only assigned. unbind nulls the activity's fields, then removes the listener and drops the
 * stored view.
 */
package com.quanoto.automini.merchant.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ShareWXCodeActivity_ViewBinding<T extends ShareWXCodeActivity> extends BaseActivity_ViewBinding<T> {

    private View mShareView;

    @UiThread
    public ShareWXCodeActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", ImageView.class);
        // The share view is fetched once and used both as the mShare field and as the click
        // source, so the field and the listener refer to the same view.
        View view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'share'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", TextView.class);
        mShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.share();
            }
        });
        target.mTvSaveCode = Utils.findRequiredViewAsType(source, R.id.tv_save_code, "field 'mTvSaveCode'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", CommonTitleView.class);
    }

    @Override
    public void unbind() {
        T target = (T) this.target;
        super.unbind();

        target.mCode = null;
        target.mShare = null;
        target.mTvSaveCode = null;
        target.textTitle = null;

        // Removing the listener stops the view from holding the target through it after unbind.
        mShareView.setOnClickListener(null);
        mShareView = null;
    }
}
