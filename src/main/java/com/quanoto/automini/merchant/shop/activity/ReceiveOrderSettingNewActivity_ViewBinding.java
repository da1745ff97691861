/*
 * Looks up each view that ReceiveOrderSettingNewActivity uses by id within the given root view,
 * checks its type, and stores it in the matching field after the base binding is set up. unbind
 * reverses this: it calls the base unbind, then clears every field the constructor set, so the
 * activity no longer holds the views.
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

public class ReceiveOrderSettingNewActivity_ViewBinding<T extends ReceiveOrderSettingNewActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * findRequiredViewAsType throws an exception naming the quoted field when a view is missing or
     * of another type, so the layout must contain all thirteen ids.
     */
    @UiThread
    public ReceiveOrderSettingNewActivity_ViewBinding(T target, View source) {
        // The base binding receives only the context, not the view tree.
        super(target, source.getContext());

        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
        target.sysb_voice_seek_bar = Utils.findRequiredViewAsType(source, R.id.sysb_voice_seek_bar, "field 'sysb_voice_seek_bar'", SystemVoiceSeekBar.class);
        target.mi_receive_order_time = Utils.findRequiredViewAsType(source, R.id.mi_receive_order_time, "field 'mi_receive_order_time'", MenuItem.class);
        target.mi_start_time = Utils.findRequiredViewAsType(source, R.id.mi_start_time, "field 'mi_start_time'", MenuItem.class);
        target.mi_end_time = Utils.findRequiredViewAsType(source, R.id.mi_end_time, "field 'mi_end_time'", MenuItem.class);
        target.tv_receive_switch = Utils.findRequiredViewAsType(source, R.id.tv_receive_switch, "field 'tv_receive_switch'", TextView.class);
        target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.sw_all_day_receive = Utils.findRequiredViewAsType(source, R.id.sw_all_day_receive, "field 'sw_all_day_receive'", Switch.class);
        target.sw_order_state = Utils.findRequiredViewAsType(source, R.id.sw_order_state, "field 'sw_order_state'", Switch.class);
        target.ll_time_control = Utils.findRequiredViewAsType(source, R.id.ll_time_control, "field 'll_time_control'", LinearLayout.class);
        target.ll_order_state_control = Utils.findRequiredViewAsType(source, R.id.ll_order_state_control, "field 'll_order_state_control'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);  }

    /**
     * Once this returns, the activity's view fields are null, so any code that reads them
     * afterwards gets null.
     */
    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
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
