/*
 * Binds views from an inflated layout onto fields of an OtherDistributionListActivity and wires
 * two clickable views to the activity's onClick, then undoes all of it in unbind. The constructor
 * looks up each required view by id, casting where a specific type is needed, and keeps the two
 * click sources so unbind can detach their listeners. unbind must run after construction, since it
 * dereferences those stored views.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

public class OtherDistributionListActivity_ViewBinding<T extends OtherDistributionListActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove this view's click listener; the activity field holds the same
     * view cast to MenuItem.
     */
    private View setTimeMenuView;
    private View questionView;

    @UiThread
    public OtherDistributionListActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
        target.mSwitchAuto = Utils.findRequiredViewAsType(source, R.id.sw_auto, "field 'mSwitchAuto'", Switch.class);
        // The lookup and the cast are split because the same view is needed both as a plain View
        // for the listener and as a MenuItem for the field.
        View view = Utils.findRequiredView(source, R.id.menuitem_set_time, "field 'mSetTimeMenu' and method 'onClick'");
        target.mSetTimeMenu = Utils.castView(view, R.id.menuitem_set_time, "field 'mSetTimeMenu'", MenuItem.class);
        setTimeMenuView = view;
        // Debouncing drops rapid repeat taps, so the activity's shared onClick sees one call per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mOtherDistributionDec = Utils.findRequiredViewAsType(source, R.id.other_distribution_dec, "field 'mOtherDistributionDec'", TextView.class);
        // The question icon has no field on the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = (T) this.target;
        super.unbind();

        target.mCommonTitleView = null;
        target.mRootView = null;
        target.mSwitchAuto = null;
        target.mSetTimeMenu = null;
        target.mListView = null;
        target.mOtherDistributionDec = null;

        // Listeners are cleared before the references are dropped so these views no longer call
        // back into the released activity.
        setTimeMenuView.setOnClickListener(null);
        setTimeMenuView = null;
        questionView.setOnClickListener(null);
        questionView = null;
    }
}
