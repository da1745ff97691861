/*
 * Wires OrderTaskStateActivity's fields to their views and undoes that on unbind. The constructor
 * fills six fields by id and hangs a debouncing listener on tv_click that forwards to the
 * activity's onClick. unbind nulls the fields and takes that listener off, so it must follow the
 * constructor.
 */
package com.quanoto.automini.merchant.order.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

/**
 * Binds the title and the five text views. tv_click routes to OrderTaskStateActivity.onClick.
 */
public class OrderTaskStateActivity_ViewBinding<T extends OrderTaskStateActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can detach its listener.
     */
    private View viewTvClick;

    @UiThread
    public OrderTaskStateActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        View view;
        // Each lookup fails if the id is missing from source or the view is of another class, so
        // the layout must contain all six.
        target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_click, "field 'mTvClick' and method 'onClick'");
        target.mTvClick = Utils.castView(view, R.id.tv_click, "field 'mTvClick'", TextView.class);
        viewTvClick = view;
        // Debouncing drops a repeated tap made before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind and is used to clear the fields
        // after it.
        T target = this.target;
        super.unbind();

        // Nulling the fields stops the activity from holding the views after unbind.
        target.mCommonTitleView = null;
        target.mTvShopName = null;
        target.mTvInfo = null;
        target.mTvTime = null;
        target.mTvTip = null;
        target.mTvClick = null;

        viewTvClick.setOnClickListener(null);
        viewTvClick = null;
    }
}
