/*
 * Shows the shop's order-taking settings and lets the merchant switch auto-taking on or off for
 * ordinary orders and for reservation orders. On load, and on each event with code 52, the
 * settings are fetched from the server. The response fills the status text of the two menu items
 * and sets both switches, with their listeners detached. Flipping a switch sends the new state to
 * the server. If the server refuses or the request fails, restoreSwitch flips the switch back with
 * its listener off, so no second request goes out.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.bean.AutoTakeOrderResult;
import com.quanoto.automini.merchant.order.bean.ReservationUpdateOrderRequest;
import com.quanoto.automini.merchant.shop.bean.UploadReceiveOrderSettingBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReceiveOrderControlActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * These five views are assigned by ReceiveOrderControlActivity_ViewBinding from their layout
     * ids and set back to null by its unbind, so they must not be touched after that.
     */
    @BindView(R.id.title_view)
    CommonTitleView title_view;
    @BindView(R.id.mi_receive_order_voice)
    MenuItem mi_receive_order_voice;
    @BindView(R.id.mi_receive_order)
    MenuItem mi_receive_order;
    @BindView(R.id.switch_order)
    SwitchCompat switch_order;
    @BindView(R.id.switch_rev_order)
    SwitchCompat switch_rev_order;


    private UploadReceiveOrderSettingBean receiveOrderSettingBean;
    private UploadReceiveOrderSettingBean receiveVoiceOrderSettingBean;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_receive_order_control;
    }

    @Override
    public void initViewsAndEvents() {
        initTitle();
        // Both menu items share onClick, and both switches share onCheckedChanged, which tells the
        // switches apart by identity.
        mi_receive_order.setOnClickListener(this);
        mi_receive_order_voice.setOnClickListener(this);
        switch_order.setOnCheckedChangeListener(this);
        switch_rev_order.setOnCheckedChangeListener(this);
    }

    @Override
    public void loadData() {
        // Runs the first fetch of the settings; the same fetch runs again when event 52 arrives.
        getOrderSetting();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        // Event 52: receive-order settings changed, reload them
        if (eventBusCenter != null) {
            // Only this code causes a refetch; every event, null included, still reaches the base
            // handler below.
            if (eventBusCenter.getEvenCode() == 52) {
                getOrderSetting();
            }
        }
        super.onMsgEvent(eventBusCenter);
    }

    private void initTitle() {
        title_view.setTitleMsg("接单管理");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any button other than switch_order is taken to be switch_rev_order, since only those two
        // switches get this listener. isChecked is the state after the toggle: turning a switch on
        // sends true.
        if (buttonView.equals(switch_order)) {
            modifyOrderTaker(buttonView.isChecked());
        } else {
            modifyRevOrderTaker(buttonView.isChecked());
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mi_receive_order:

                // Both items open the same screen and differ only in the "type" extra, "Setting"
                // or "VoiceSetting".
                Intent intent = new Intent(ReceiveOrderControlActivity.this, ReceiveOrderSettingActivity.class);
                intent.putExtra("type", "Setting");
                startActivity(intent);
                break;
            case R.id.mi_receive_order_voice:
                Intent intent1 = new Intent(ReceiveOrderControlActivity.this, ReceiveOrderSettingActivity.class);
                intent1.putExtra("type", "VoiceSetting");
                startActivity(intent1);
                break;
        }
    }

    /**
     * 获取接单设置
     */
    private void getOrderSetting() {
        // Results are moved to the main thread because onResponse writes to views.
        JyAPIUtil.jyApi.getReceiveControl().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<UploadReceiveOrderSettingBean>(ReceiveOrderControlActivity.this, true) {
            @Override
            public void onResponse(UploadReceiveOrderSettingBean result) {
                // Assigned before the null check, so a null response also replaces the stored
                // settings.
                receiveVoiceOrderSettingBean = result;
                if (result != null) {
                    // The menu items' right-hand text reflects the voice prompt and order flags,
                    // while the switches below reflect the two auto-take flags.
                    if (result.isVoicePromptSwitch()) {
                        mi_receive_order_voice.getRightText().setText("已开启");
                    } else {
                        mi_receive_order_voice.getRightText().setText("已关闭");
                    }

                    if (result.isOrderSwitch()) {
                        mi_receive_order.getRightText().setText("已开启");
                    } else {
                        mi_receive_order.getRightText().setText("已关闭");
                    }

                    // Listeners are detached while the switches are set from server data;
                    // otherwise setChecked would fire onCheckedChanged and send the just-loaded
                    // value straight back to the server.
                    switch_order.setOnCheckedChangeListener(null);
                    switch_rev_order.setOnCheckedChangeListener(null);

                    switch_order.setChecked(result.isOrderAutoTakeOrderSwitch());
                    switch_rev_order.setChecked(result.isAorderAutoTakeOrderSwitch());

                    // Reattached only inside the non-null branch; on a null result no switch is
                    // touched.
                    switch_order.setOnCheckedChangeListener(ReceiveOrderControlActivity.this);
                    switch_rev_order.setOnCheckedChangeListener(ReceiveOrderControlActivity.this);
                }
            }
        });
    }

    /**
     * 修改自动接单类型
     *
     * @param checked 手动：false   自动；true
     */
    private void modifyOrderTaker(final boolean checked) {
        // The server's answer decides whether switch_order keeps its new state: a state of false,
        // or either error callback, puts it back.
        JyAPIUtil.jyApi.orderAutoTakeOrder(checked).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<AutoTakeOrderResult>(BaseContext.getInstance()) {
            @Override
            public void onResponse(AutoTakeOrderResult result) {
                if (result != null) {
                    // Example: the user turns the switch on (checked is true), the server answers
                    // with state false, a failure toast shows and the switch returns to off.
                    if (!result.state) {
                        CommonUtils.showToast(R.string.autoTakeOrder_failed);
                        restoreSwitch(switch_order, checked);
                    } else {
                        // The success toast matches the mode just sent, auto-take for true and
                        // manual for false.
                        if (checked) {
                            CommonUtils.showToast(R.string.autoTakeOrder_set_take);
                        } else {
                            CommonUtils.showToast(R.string.autoTakeOrder_set_hand);
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the switch is restored.
                super.onError(e);
                restoreSwitch(switch_order, checked);
            }

            @Override
            public boolean onError(ErrorResponseBean errorResponseBean) {
                // Here the switch is restored before delegating, and the base handler's return
                // value is passed on unchanged.
                restoreSwitch(switch_order, checked);
                return super.onError(errorResponseBean);
            }
        });
    }

    /**
     * Puts a switch back where it was before the user's change, without asking the server again.
     */
    private void restoreSwitch(SwitchCompat switchCompat, boolean checked) {
        // Sets the switch to !checked, the value it had before the toggle, so callers must pass
        // the value they sent; without detaching the listener this change would start another
        // server request.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(!checked);
        switchCompat.setOnCheckedChangeListener(this);
    }

    /**
     * 修改预约单自动接单类型
     *
     * @param checked 手动：false   自动；true
     */
    private void modifyRevOrderTaker(final boolean checked) {
        // Same flow as modifyOrderTaker but for reservation orders and switch_rev_order, with the
        // success branch tested first.
        JyAPIUtil.jyApi.setAutoTakeReservationOrderState(checked).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<ReservationUpdateOrderRequest>() {
            @Override
            public void onResponse(ReservationUpdateOrderRequest result) {
                if (result != null) {
                    if (result.state) {
                        if (checked) {
                            CommonUtils.showToast(R.string.autoTakeOrder_set_take);
                        } else {
                            CommonUtils.showToast(R.string.autoTakeOrder_set_hand);
                        }
                    } else {
                        // A refused update restores the reservation switch the same way the
                        // ordinary one is restored.
                        CommonUtils.showToast(R.string.autoTakeOrder_failed);
                        restoreSwitch(switch_rev_order, checked);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                restoreSwitch(switch_rev_order, checked);
            }

            @Override
            public boolean onError(ErrorResponseBean errorResponseBean) {
                // Restores first, then returns whatever the base handler decides.
                restoreSwitch(switch_rev_order, checked);
                return super.onError(errorResponseBean);
            }
        });
    }


}
