/*
 * Connects BannerActivity's annotated views and its click handler to the inflated layout, after
 * the base class has done its own binding. Clicks on container_add pass through a debouncing
 * listener to onClick, and unbind clears every bound field and detaches that listener.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.youth.banner.Banner;

public class BannerActivity_ViewBinding<T extends BannerActivity> extends BaseBackHintActivity_ViewBinding<T>
{
    /**
     * Holds the clickable container so unbind can detach the listener it was given.
     */
    private View view2131296406;

    @UiThread
    public BannerActivity_ViewBinding(final T target, View source)
    {
        super(target, source);

        // Each lookup is required, so binding stops with an error naming the field if a view is
        // missing or has the wrong type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CommonTitleView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mAdBanner'", Banner.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.container_add, "method 'onClick'");
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        super.unbind();
        target.mTitleView = null;
        target.mTvTip = null;
        target.mAdBanner = null;
        target.mRecyclerView = null;
        target.mTvAdd = null;

        // The listener is detached before the reference is cleared, so the view no longer calls
        // back into the activity.
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
    }
}
