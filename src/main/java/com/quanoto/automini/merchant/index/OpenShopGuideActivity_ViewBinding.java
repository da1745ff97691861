/*
 * Connects OpenShopGuideActivity's annotated fields and its onClick method to the views of a
 * layout, and undoes that in unbind. The constructor looks up each TextView and ImageView by id
 * and assigns it into the target. It then finds the five clickable rows, keeps them in fields and
 * routes their clicks to target.onClick. unbind must run after the constructor; it nulls the
 * target's view fields and detaches the listeners so the views no longer reference the activity.
 */
package com.quanoto.automini.merchant.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;

public class OpenShopGuideActivity_ViewBinding<T extends OpenShopGuideActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The clickable rows are held here only so unbind can remove their listeners later.
     */
    private View view2131296634;
    private View view2131296632;
    private View view2131296626;
    private View view2131296635;
    private View view2131296637;

    @UiThread
    public OpenShopGuideActivity_ViewBinding(final T target, View source) {
        // The base binding receives the context of the source view.
        super(target, source.getContext());

        // Each lookup requires the view to exist with the given type. The quoted text names the
        // field in the error raised when it does not.
        target.mTvRegisterDec = Utils.findRequiredViewAsType(source, R.id.tv_register_dec, "field 'mTvRegisterDec'", TextView.class);
        target.mTvPowerMiniDec = Utils.findRequiredViewAsType(source, R.id.tv_power_mini_dec, "field 'mTvPowerMiniDec'", TextView.class);
        target.mIvPowerMiniDone = Utils.findRequiredViewAsType(source, R.id.iv_power_mini_done, "field 'mIvPowerMiniDone'", ImageView.class);
        target.mTvOpenServiceDec = Utils.findRequiredViewAsType(source, R.id.tv_open_service_dec, "field 'mTvOpenServiceDec'", TextView.class);
        target.mIvOpenServiceDone = Utils.findRequiredViewAsType(source, R.id.iv_open_service_done, "field 'mIvOpenServiceDone'", ImageView.class);
        target.mTvFixShopDec = Utils.findRequiredViewAsType(source, R.id.tv_fix_shop_dec, "field 'mTvFixShopDec'", TextView.class);
        target.mIvFixShopDone = Utils.findRequiredViewAsType(source, R.id.iv_fix_shop_done, "field 'mIvFixShopDone'", ImageView.class);
        target.mTvPublishShopDec = Utils.findRequiredViewAsType(source, R.id.tv_publish_shop_dec, "field 'mTvPublishShopDec'", TextView.class);
        target.mIvPublishShopDone = Utils.findRequiredViewAsType(source, R.id.iv_publish_shop_done, "field 'mIvPublishShopDone'", ImageView.class);
        // All five rows share target.onClick, which tells them apart by view id.
        view2131296634 = Utils.findRequiredView(source, R.id.layout_power_mini, "method 'onClick'");
        // The debouncing listener ignores a repeated click that arrives before it re-enables
        // itself, so a quick double tap does not open a screen twice.
        view2131296634.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296632 = Utils.findRequiredView(source, R.id.layout_open_service, "method 'onClick'");
        view2131296632.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296626 = Utils.findRequiredView(source, R.id.layout_fix_shop, "method 'onClick'");
        view2131296626.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296635 = Utils.findRequiredView(source, R.id.layout_publish_shop, "method 'onClick'");
        view2131296635.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296637 = Utils.findRequiredView(source, R.id.layout_register, "method 'onClick'");
        view2131296637.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before the base unbind runs, so the clearing below still has
        // it whatever the base leaves in this.target.
        T target = this.target;
        super.unbind();

        target.mTvRegisterDec = null;
        target.mTvPowerMiniDec = null;
        target.mIvPowerMiniDone = null;
        target.mTvOpenServiceDec = null;
        target.mIvOpenServiceDone = null;
        target.mTvFixShopDec = null;
        target.mIvFixShopDone = null;
        target.mTvPublishShopDec = null;
        target.mIvPublishShopDone = null;

        // Each listener is removed before its reference is dropped; otherwise the row view would
        // keep the listener and, through it, the activity.
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
    }
}
