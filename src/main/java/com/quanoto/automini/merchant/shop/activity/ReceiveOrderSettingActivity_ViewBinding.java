/*
 * Fills the thirteen annotated view fields of ReceiveOrderSettingActivity from a root view with
 * Butter Knife's lookup helper, and sets each of them back to null on unbind. The constructor and
 * unbind must stay in step: every field assigned in one is cleared in the other, so adding a view
 * means editing both.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.SystemVoiceSeekBar;

public class ReceiveOrderSettingActivity_ViewBinding<T extends ReceiveOrderSettingActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public ReceiveOrderSettingActivity_ViewBinding(T target, View source) {
        // Only the root's context is handed to the base binding; each view below is looked up from
        // source.
        super(target, source.getContext());

        // Each lookup throws if its id is absent from the layout or the view is not of the given
        // class, so a layout change that drops or retypes one of these views fails here, when the
        // screen is bound.
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
        target.sysb_voice_seek_bar = Utils.findRequiredViewAsType(source, R.id.sysb_voice_seek_bar, "field 'sysb_voice_seek_bar'", SystemVoiceSeekBar.class);
        target.mi_receive_order_time = Utils.findRequiredViewAsType(source, R.id.mi_receive_order_time, "field 'mi_receive_order_time'", MenuItem.class);
        target.mi_start_time = Utils.findRequiredViewAsType(source, R.id.mi_start_time, "field 'mi_start_time'", MenuItem.class);
        target.mi_end_time = Utils.findRequiredViewAsType(source, R.id.mi_end_time, "field 'mi_end_time'", MenuItem.class);
        target.tv_receive_switch = Utils.findRequiredViewAsType(source, R.id.tv_receive_switch, "field 'tv_receive_switch'", TextView.class);
        target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        // These two are plain android.widget.Switch, not SwitchCompat, so the activity's field
        // types and the layout's widgets must use that class.
        target.sw_all_day_receive = Utils.findRequiredViewAsType(source, R.id.sw_all_day_receive, "field 'sw_all_day_receive'", Switch.class);
        target.sw_order_state = Utils.findRequiredViewAsType(source, R.id.sw_order_state, "field 'sw_order_state'", Switch.class);
        // The three LinearLayout containers are bound like any other view and are only typed as
        // LinearLayout, so the layout must declare them with that class.
        target.ll_time_control = Utils.findRequiredViewAsType(source, R.id.ll_time_control, "field 'll_time_control'", LinearLayout.class);
        target.ll_order_state_control = Utils.findRequiredViewAsType(source, R.id.ll_order_state_control, "field 'll_order_state_control'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind so the fields below are cleared on the same
        // activity, whatever the base does with its own reference.
        T target = this.target;

        super.unbind();

        // After this point the activity must not use any of these thirteen views, since each field
        // is null.
        target.title_view = null;
        target.sysb_voice_seek_bar = null;
        target.mi_receive_order_time = null;
        target.mi_start_time = null;
        target.mi_end_time = null;
        target.tv_receive_switch = null;
        target.ll_voice = null;
        target.tv_notice = null;
        target.sw_all_day_receive = null;
        target.sw_order_state = null;
        target.ll_time_control = null;
        target.ll_order_state_control = null;
        target.ll_content = null;
    }
}
