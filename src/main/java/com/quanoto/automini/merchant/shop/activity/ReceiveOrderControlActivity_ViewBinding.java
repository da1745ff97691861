/*
 * Fills the five annotated view fields of ReceiveOrderControlActivity from a root view using
 * Butter Knife's lookup helper, and clears them again on unbind.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

public class ReceiveOrderControlActivity_ViewBinding<T extends ReceiveOrderControlActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public ReceiveOrderControlActivity_ViewBinding(T target, View source) {
        // Only the root's context goes to the base binding; the views themselves are looked up
        // from source.
        super(target, source.getContext());

        // findRequiredViewAsType throws if a view id is missing or the view has another type, so
        // the layout must contain all five views with these types.
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
        target.mi_receive_order_voice = Utils.findRequiredViewAsType(source, R.id.mi_receive_order_voice, "field 'mi_receive_order_voice'", MenuItem.class);
        target.mi_receive_order = Utils.findRequiredViewAsType(source, R.id.mi_receive_order, "field 'mi_receive_order'", MenuItem.class);
        target.switch_order = Utils.findRequiredViewAsType(source, R.id.switch_order, "field 'switch_order'", SwitchCompat.class);
        target.switch_rev_order = Utils.findRequiredViewAsType(source, R.id.switch_rev_order, "field 'switch_rev_order'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so the fields below are cleared on the same
        // activity, whatever the base does with its own reference.
        T target = this.target;

        super.unbind();

        target.title_view = null;
        target.mi_receive_order_voice = null;
        target.mi_receive_order = null;
        target.switch_order = null;
        target.switch_rev_order = null;
    }
}
