/*
 * Wires the views of the ShopWindowEditActivity layout into the activity's fields and sends clicks
 * on the bottom add button to the activity's onClick. The constructor first lets
 * BaseActivity_ViewBinding bind its part of the target, then looks up each required view by id in
 * source. unbind undoes this: it calls the base unbind, clears the fields and detaches the button
 * listener. unbind depends on the constructor having run, since it uses the saved button view.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ShopWindowEditActivity_ViewBinding<T extends ShopWindowEditActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Keeps the bottom button view so unbind can remove its click listener after the target's
     * field is cleared.
     */
    private View llBottomBtnView;

    @UiThread
    public ShopWindowEditActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        target.mNsvImageText = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'mNsvImageText'", NestedScrollView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        // One lookup serves both the llBottomBtn field and the click listener, so the description
        // string names both.
        View view = Utils.findRequiredView(source, R.id.add_shop_window_shop, "field 'llBottomBtn' and method 'onClick'");
        target.llBottomBtn = Utils.castView(view, R.id.add_shop_window_shop, "field 'llBottomBtn'", LinearLayout.class);
        llBottomBtnView = view;
        // Butter Knife's DebouncingOnClickListener filters out rapid repeat taps before calling
        // doClick, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.add_shop_window_title, "field 'etTitle'", EditText.class);
        target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.add_shop_window_count, "field 'tvShopCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_window_big_list, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_add_shop_img = Utils.findRequiredViewAsType(source, R.id.add_shop_window_shop_img, "field 'tv_add_shop_img'", TextView.class);
        target.tv_add_shop_text = Utils.findRequiredViewAsType(source, R.id.add_shop_window_shop_text, "field 'tv_add_shop_text'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields below are cleared on this target even if the
        // base unbind resets its own reference.
        T target = this.target;

        super.unbind();

        target.mNsvImageText = null;
        target.titleView = null;
        target.llBottomBtn = null;
        target.etTitle = null;
        target.tvShopCount = null;
        target.mRecyclerView = null;
        target.tv_add_shop_img = null;
        target.tv_add_shop_text = null;

        // Removing the listener drops the anonymous listener's hold on target, which it captured
        // as a final variable.
        llBottomBtnView.setOnClickListener(null);
        llBottomBtnView = null;
    }
}
