/*
 * Lets a merchant view and change when orders are accepted: an order on/off switch, an all-day
 * switch, start and end times, and the weekdays. On start it fills the screen with fixed defaults,
 * then fetches the saved settings and copies them into defaultBean (the baseline) and uploadBean
 * (the working copy). Each switch, time picker and the weekday event sent back after
 * SelectWeeksActicity writes straight into uploadBean, which the title's save action sends to the
 * server. Leaving by the back icon or the back key asks for confirmation when isEdited finds that
 * the two beans differ.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.shop.bean.ResponseBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.UploadReceiveOrderSettingBean;
import com.quanoto.automini.merchant.shop.bean.VariableParameterBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.SystemVoiceSeekBar;
import com.quanoto.automini.merchant.view.timepicker.TimePickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 接单开关
 */
public class ReceiveOrderSettingNewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_view)
    CommonTitleView title_view;
    //语音
    @BindView(R.id.sysb_voice_seek_bar)
    SystemVoiceSeekBar sysb_voice_seek_bar;
    //可接单的星期
    @BindView(R.id.mi_receive_order_time)
    MenuItem mi_receive_order_time;
    //可接单的开始时间
    @BindView(R.id.mi_start_time)
    MenuItem mi_start_time;
    //可接单的结束时间
    @BindView(R.id.mi_end_time)
    MenuItem mi_end_time;
    @BindView(R.id.tv_receive_switch)
    TextView tv_receive_switch;

    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;

    @BindView(R.id.tv_notice)
    TextView tv_notice;
    boolean mAllDaySwitch = false;//默认是按照非全天的方式
    boolean mOrderStateSwitch = true;//接单默认状态下是开的

    //全天营业的开关
    @BindView(R.id.sw_all_day_receive)
    Switch sw_all_day_receive;
    @BindView(R.id.sw_order_state)
    Switch sw_order_state;

    @BindView(R.id.ll_time_control)
    LinearLayout ll_time_control;
    @BindView(R.id.ll_order_state_control)
    LinearLayout ll_order_state_control;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;


    /**
     * Replaced by setDefaultValue or by event code 39, and handed to SelectWeeksActicity together
     * with weeks when the weekday row is tapped.
     */
    private List<SelectShopDetailsBean> selectedWeeks;//已经选好的日期
    /**
     * Stays null until the getBaseWeeks response arrives; onClick passes whatever it holds at the
     * moment of the tap.
     */
    private List<SelectShopDetailsBean> weeks;//供选择的日期

    /**
     * The loaded settings, or the fixed defaults while nothing has loaded; isEdited measures
     * changes against it.
     */
    private UploadReceiveOrderSettingBean defaultBean;
    /**
     * Working copy that the switches, pickers and weekday event write into; updateOrderControl
     * sends it as it stands.
     */
    private UploadReceiveOrderSettingBean uploadBean = new UploadReceiveOrderSettingBean();
    private String tag = "Setting";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_receive_order_setting_new;
    }


    @Override
    public void initViewsAndEvents() {
        tv_receive_switch.setText("接单开关");
        mi_receive_order_time.setVisibility(View.VISIBLE);
        ll_voice.setVisibility(View.GONE);
        tv_notice.setVisibility(View.GONE);
        tv_notice.setText("关闭【接单开关】后将不再接收订单");
        // The first setDefaultValue call runs while defaultBean is still null, so both beans start
        // from the same fixed values. The fetch below calls it again with real data. That result
        // is delivered on the main thread, so it can only arrive after the switch listeners below
        // are attached.
        setDefaultValue();
        getReceiveOrderSetting();

        initTitle();
        mi_receive_order_time.setOnClickListener(this);
        mi_start_time.setOnClickListener(this);
        mi_end_time.setOnClickListener(this);
        // Toggling all-day hides or shows the time rows and resets uploadBean's times. Turning it
        // off restores 08:00–22:00 and writes that to the rows. Turning it on stores 0:00–24:00
        // and leaves the row text alone. Any time chosen earlier in a picker is lost on each
        // toggle.
        sw_all_day_receive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_time_control.setVisibility(View.GONE);
                } else {
                    ll_time_control.setVisibility(View.VISIBLE);
                }

                mAllDaySwitch = isChecked;
                uploadBean.setIs24Hours(mAllDaySwitch);
                if (!isChecked) {//当全时段营业开关为关闭时，初始化时分

                    uploadBean.setOrderStartTimeHours(8);
                    uploadBean.setOrderStartTimeMinute(0);
                    uploadBean.setOrderEndTimeHours(22);
                    uploadBean.setOrderEndTimeMinute(0);
                    mi_start_time.getRightText().setText(isAdd0(uploadBean.getOrderStartTimeHours()) + ":"
                            + isAdd0(uploadBean.getOrderStartTimeMinute()));
                    mi_end_time.getRightText().setText(isAdd0(uploadBean.getOrderEndTimeHours()) + ":"
                            + isAdd0(uploadBean.getOrderEndTimeMinute()));
                } else {
                    uploadBean.setOrderStartTimeHours(0);
                    uploadBean.setOrderStartTimeMinute(0);
                    uploadBean.setOrderEndTimeHours(24);
                    uploadBean.setOrderEndTimeMinute(0);
                }
            }
        });
        // Only the dependent section and the flag in uploadBean change; times and weeks are kept
        // while the switch is off.
        sw_order_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ll_order_state_control.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                uploadBean.setOrderSwitch(isChecked);
            }
        });

    }


    @Override
    public void loadData() {
        getBaseWeeks();
    }


    @Override
    protected View isNeedLec() {
        return null;
    }

    private void initTitle() {
        title_view.setTitleMsg(getString(R.string.title_order_time));
        title_view.setRightText(R.string.baisc_preservation);
        // Saving sends uploadBean as it is; the only checks are the ones the time pickers already
        // made.
        title_view.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                updateOrderControl();
            }
        });
        title_view.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                // When there are edits, only the dialog's confirm button finishes the screen; when
                // there are none, the screen closes at once.
                if (isEdited()) {
                    ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ReceiveOrderSettingNewActivity.this, R.string.edit_back);
                    dialog.setContent(R.string.edit_back_notice);
                    dialog.setConfirmText("退出");
                    dialog.setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mi_receive_order_time:
                // The selection is read back in onMsgEvent from event code 39.
                SelectWeeksActicity.newInstance(this, "接单时间", weeks, selectedWeeks);
                break;
            case R.id.mi_end_time:
                // Rejects the chosen end time when isDateOneBigger reports the displayed start as
                // the bigger one. If the start row is empty the check is skipped, and a
                // ParseException is only logged, so the value is still accepted. On success the
                // row text and uploadBean's hour and minute all come from the same Date; for
                // example 21:30 stores 21 and 30.
                DialogManager.getInstance().showTimePcikerDialog(this, TimePickerView.Type.HOURS_MINS, "请选择结束营业时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (!TextUtils.isEmpty(mi_start_time.getRightText().getText().toString())) {
                            try {
                                if (CommonUtils.isDateOneBigger(mi_start_time.getRightText().getText().toString(), UIUtil.timeStamp2Date(date, "HH:mm"), "HH:mm")) {
                                    CommonUtils.showToast("结束时间不可早于开始时间，请重新设置");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        mi_end_time.setRightText(UIUtil.timeStamp2Date(date, "HH:mm"));
                        uploadBean.setOrderEndTimeHours(Integer.parseInt(UIUtil.timeStamp2Date(date, "HH")));
                        uploadBean.setOrderEndTimeMinute(Integer.parseInt(UIUtil.timeStamp2Date(date, "mm")));
                    }
                });
                break;
            case R.id.mi_start_time:
                // Same flow as the end picker with the operands swapped: the chosen start is
                // compared with the displayed end.
                DialogManager.getInstance().showTimePcikerDialog(this, TimePickerView.Type.HOURS_MINS, "请选择开始营业时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (!TextUtils.isEmpty(mi_end_time.getRightText().getText().toString())) {

                            try {
                                if (CommonUtils.isDateOneBigger(UIUtil.timeStamp2Date(date, "HH:mm"), mi_end_time.getRightText().getText().toString(), "HH:mm")) {
                                    CommonUtils.showToast("开始时间不可晚于结束时间，请重新设置");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        mi_start_time.setRightText(UIUtil.timeStamp2Date(date, "HH:mm"));
                        uploadBean.setOrderStartTimeHours(Integer.parseInt(UIUtil.timeStamp2Date(date, "HH")));
                        uploadBean.setOrderStartTimeMinute(Integer.parseInt(UIUtil.timeStamp2Date(date, "mm")));

                    }
                });
                break;

        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        // Only event code 39 is handled here. Its data is cast to the week list, shown through
        // getNameByCode, and reduced to codes for uploadBean. Every event, handled or not, still
        // reaches the superclass.
        if (eventBusCenter != null && eventBusCenter.getEvenCode() == 39) {
            selectedWeeks = (List<SelectShopDetailsBean>) eventBusCenter.getData();
            mi_receive_order_time.getRightText().setText(getNameByCode(selectedWeeks));
            List<String> list = new ArrayList<>();
            // Codes are uploaded, not display marks: entries with codes "1" and "3" give the list
            // ["1","3"].
            for (int i = 0; i < selectedWeeks.size(); i++) {
                list.add(selectedWeeks.get(i).getCode());
            }
            uploadBean.setOrderWeeks(list);
        }
        super.onMsgEvent(eventBusCenter);
    }

    /**
     * 更新当前的接单开关设置
     */
    private void updateOrderControl() {

        // Sends the whole working copy. Only a true state posts event code 52, shows the success
        // toast and closes the screen. A false state keeps the user on the page with their edits.
        JyAPIUtil.jyApi.updateOerderControl(uploadBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onResponse(ResponseBean result) {
                        if (result.isState()) {
                            EventBus.getDefault().post(new EventBusCenter<>(52));
                            CommonUtils.showToast("更新成功");
                            ReceiveOrderSettingNewActivity.this.finish();
                        }

                    }
                });
    }

    /**
     * 设置默认值，代进接口
     */
    private void setDefaultValue() {
        // Runs with real data once the fetch returns; otherwise it falls back to fixed values.
        if (defaultBean != null) {
            mi_start_time.getRightText().setText(isAdd0(defaultBean.getOrderStartTimeHours()) + ":"
                    + isAdd0(defaultBean.getOrderStartTimeMinute()));
            mi_end_time.getRightText().setText(isAdd0(defaultBean.getOrderEndTimeHours()) + ":"
                    + isAdd0(defaultBean.getOrderEndTimeMinute()));
            // When setChecked changes a switch's state it notifies the listeners attached in
            // initViewsAndEvents, and the all-day listener overwrites uploadBean's times. The
            // copies below therefore come afterwards, so uploadBean ends up matching defaultBean.
            sw_order_state.setChecked(defaultBean.isOrderSwitch());
            sw_all_day_receive.setChecked(defaultBean.isIs24Hours());
            // The weekday row and selectedWeeks change only for a non-empty list; otherwise they
            // keep their previous values.
            if (defaultBean.getOrderWeeksInfo() != null && defaultBean.getOrderWeeksInfo().size() > 0) {
                selectedWeeks = defaultBean.getOrderWeeksInfo();
                mi_receive_order_time.getRightText().setText(getNameByCode(defaultBean.getOrderWeeksInfo()));
            }
            uploadBean.setIs24Hours(defaultBean.isIs24Hours());
            uploadBean.setOrderStartTimeHours(defaultBean.getOrderStartTimeHours());
            uploadBean.setOrderStartTimeMinute(defaultBean.getOrderStartTimeMinute());
            uploadBean.setOrderEndTimeHours(defaultBean.getOrderEndTimeHours());
            uploadBean.setOrderEndTimeMinute(defaultBean.getOrderEndTimeMinute());
            uploadBean.setOrderSwitch(defaultBean.isOrderSwitch());
            // Codes come from getOrderWeeks while the displayed selection came from
            // getOrderWeeksInfo, so both fields of the response feed this screen.
            uploadBean.setOrderWeeks(defaultBean.getOrderWeeks());

        } else {
            // Both beans are built from identical constructor values, so the two start out alike.
            defaultBean = setDefault(defaultBean);
            uploadBean = setDefault(uploadBean);
        }
    }


    /**
     * Builds a new bean from the same fixed constructor values on every call, so each caller gets
     * its own object with equal contents.
     */
    private UploadReceiveOrderSettingBean setDefault(UploadReceiveOrderSettingBean bean) {
        bean = new UploadReceiveOrderSettingBean(true,
                false, 8, 22, 0, 0, null);
        return bean;
    }

    /**
     * Pads a value to two digits for the HH:mm rows: 8 gives "08", 0 gives "00", and 22 stays
     * "22".
     */
    private String isAdd0(int ss) {
        if (ss < 10) {
            return "0" + ss;
        } else {
            return "" + ss;
        }
    }


    /**
     * Compares the two beans through their toString output, so a change counts as an edit only as
     * far as toString reflects it. It returns false while either bean is null.
     */
    private boolean isEdited() {
        return defaultBean != null && uploadBean != null && !defaultBean.toString().equals(uploadBean.toString());
    }

    /**
     * 初始化接单开关设置
     */
    private void getReceiveOrderSetting() {

        // Content is shown on response, on error and on completion alike, so the form appears even
        // when loading fails and then holds the fixed defaults.
        JyAPIUtil.jyApi.getOrderControl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<UploadReceiveOrderSettingBean>(this, true) {
                    @Override
                    public void onResponse(UploadReceiveOrderSettingBean result) {
                        defaultBean = result;
                        setDefaultValue();
                        ll_content.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        ll_content.setVisibility(View.VISIBLE);
                        return super.onError(errorResponseBean);
                    }

                    @Override
                    public void onComplete() {
                        ll_content.setVisibility(View.VISIBLE);
                        super.onComplete();
                    }
                });
    }

    /**
     * 初始化基本【星期】
     */
    private void getBaseWeeks() {

        JyAPIUtil.jyApi.getVariableParameter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VariableParameterBean>() {
                    @Override
                    public void onResponse(VariableParameterBean result) {
                        // Only the open-weeks list is kept from the response; it feeds the weekday
                        // picker.
                        weeks = result.getOpenWeeks();
                    }
                });
    }


    /**
     * Builds the label for the weekday row. Null gives "". Exactly two entries whose codes are
     * each "6" or "0" give 周末. Exactly five entries, each matching one of "1" to "5", give 工作日.
     * Seven entries give 每天. Anything else joins the marks with 、, so three entries give
     * "markA、markB、markC" and an empty list gives "".
     */
    public String getNameByCode(List<SelectShopDetailsBean> codes) {
        String time = "";

        if (codes == null) {
            time = "";

            //周末和工作日
        } else if (codes.size() == 2 && (codes.get(0).getCode().equals("6") || codes.get(0).getCode().equals("0"))
                && (codes.get(1).getCode().equals("6") || codes.get(1).getCode().equals("0"))) {

            time = "周末";

        } else {
            String[] s = {"1", "2", "3", "4", "5"};
            int k = 0;
            // k counts entries whose code is one of "1" to "5", so a list such as
            // ["1","1","2","3","4"] also reaches 5.
            if (codes.size() == 5) {
                for (int i = 0; i < codes.size(); i++) {
                    for (int j = 0; j < s.length; j++) {
                        if (codes.get(i).getCode().equals(s[j])) {
                            k++;
                            break;
                        }
                    }

                }
            }
            if (k == 5) {
                time = "工作日";

            }else if (codes.size() == 7) {
                time = "每天";
            } else {//返回 一般
                for (int i = 0; i < codes.size(); i++) {
                    time += codes.get(i).getMark();
                    if (i != codes.size() - 1) {
                        time += "、";
                    }

                }
            }
        }
        return time;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title's back icon: when there are edits, the key is consumed and the dialog
        // decides. Otherwise the key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEdited()) {
                ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ReceiveOrderSettingNewActivity.this, R.string.edit_back);
                dialog.setContent(R.string.edit_back_notice);
                dialog.setConfirmText("退出");
                dialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.show();
                // 等待用户在对话框中确认后再退出
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
