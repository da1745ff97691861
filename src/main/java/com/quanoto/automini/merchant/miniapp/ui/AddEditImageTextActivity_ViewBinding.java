/*
 * Binds AddEditImageTextActivity's views from the inflated layout after the base binding. It
 * routes clicks on the no-picture area, the change-picture text and the link text to onClicked.
 * Those three clickable views are kept so unbind, which runs after the base unbind, can detach
 * their listeners and clear every bound field.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class AddEditImageTextActivity_ViewBinding<T extends AddEditImageTextActivity> extends BaseBackHintActivity_ViewBinding<T> {
    /**
     * Each of these holds one clickable view so unbind can remove the listener set on it.
     */
    private View view2131296678;
    private View view2131297084;
    private View view2131297126;

    @UiThread
    public AddEditImageTextActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with the given description when the layout lacks the id; the
        // debouncing listener drops repeat clicks arriving in quick succession.
        view = Utils.findRequiredView(source, R.id.ll_no_pic, "field 'mLlNoPic' and method 'onClicked'");
        target.mLlNoPic = Utils.castView(view, R.id.ll_no_pic, "field 'mLlNoPic'", LinearLayout.class);
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mIvAddPic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'mIvAddPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_pic, "field 'mTvChangePic' and method 'onClicked'");
        target.mTvChangePic = Utils.castView(view, R.id.tv_change_pic, "field 'mTvChangePic'", TextView.class);
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mRlPicYes = Utils.findRequiredViewAsType(source, R.id.rl_pic_yes, "field 'mRlPicYes'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onClicked'");
        target.mTvLink = Utils.castView(view, R.id.tv_link, "field 'mTvLink'", TextView.class);
        view2131297126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_Edit, "field 'mTitleView'", CommonTitleView.class);
        target.mEtImageText = Utils.findRequiredViewAsType(source, R.id.et_image_text, "field 'mEtImageText'", CleanableEditText.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the field resets below still reach the
        // activity.
        T target = this.target;

        super.unbind();
        target.mLlNoPic = null;
        target.mIvAddPic = null;
        target.mTvChangePic = null;
        target.mRlPicYes = null;
        target.mTvLink = null;
        target.mTitleView = null;
        target.mEtImageText = null;

        // Removing the listeners ends the views' references to the activity through these click
        // handlers.
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131297126.setOnClickListener(null);
        view2131297126 = null;
    }
}
