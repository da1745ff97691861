/*
 * Edits either the shop's order-receiving schedule or its voice-prompt schedule on one screen,
 * chosen by the "type" extra: "Setting" selects order mode, and any other value, or no extra at
 * all, selects voice mode. Both modes share the same two switches and the start and end time rows.
 * The current server settings are fetched into defaultBean or defaultVoiceBean and mirrored into
 * uploadBean or uploadVoiceBean; after that, switch changes, time picks and the weekday event
 * (code 39) change only the upload bean. Saving posts the upload bean, and on a true state it
 * broadcasts event 52 and closes. Leaving through the back icon or the back key asks for
 * confirmation when the default and upload beans differ by toString.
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
import com.quanoto.automini.merchant.shop.bean.VoiceReceiveOrderSettingBean;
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
 * Implements View.OnClickListener so that onClick serves the three MenuItem rows registered in
 * initViewsAndEvents.
 */
public class ReceiveOrderSettingActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.sw_all_day_receive)
    Switch sw_all_day_receive; //全天接单
    @BindView(R.id.sw_order_state)
    Switch sw_order_state; //接单开关
    /**
     * Hold the last value each switch listener received; each listener copies its value into the
     * upload bean right after setting it.
     */
    boolean mAllDaySwitch = false;
    boolean mOrderStateSwitch = true;
    @BindView(R.id.ll_time_control)
    LinearLayout ll_time_control;
    @BindView(R.id.ll_order_state_control)
    LinearLayout ll_order_state_control;
    @BindView(R.id.mi_start_time)
    MenuItem mi_start_time; //开始接单时间
    @BindView(R.id.mi_end_time)
    MenuItem mi_end_time; //结束接单时间
    @BindView(R.id.mi_receive_order_time)
    MenuItem mi_receive_order_time; //接单时间段

    /**
     * Baseline as loaded from the server, or hard-coded when none has arrived; isEdited compares
     * it with the upload bean.
     */
    private UploadReceiveOrderSettingBean defaultBean; //默认配置
    private VoiceReceiveOrderSettingBean defaultVoiceBean; //默认语音配置

    /**
     * Full list of selectable weekdays from getBaseWeeks, handed to the weekday picker; it stays
     * null until that request returns.
     */
    private List<SelectShopDetailsBean> weeks;

    @BindView(R.id.title_view)
    CommonTitleView title_view;
    /**
     * Read from the intent and compared with tag throughout to choose between the order and voice
     * beans.
     */
    private String type; //类型
    @BindView(R.id.tv_notice)
    TextView tv_notice; //提示
    @BindView(R.id.tv_receive_switch)
    TextView tv_receive_switch; //接单开关
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice; //语音提示

    @BindView(R.id.sysb_voice_seek_bar)
    SystemVoiceSeekBar sysb_voice_seek_bar;

    @BindView(R.id.ll_content)
    LinearLayout ll_content; //内容容器

    /**
     * Weekdays currently chosen, seeded from the server's order-week info and replaced by each
     * code-39 event.
     */
    private List<SelectShopDetailsBean> selectedWeeks;

    /**
     * In order mode, setDefaultValue replaces this with a new instance during initViewsAndEvents,
     * so this initializer's object does not remain in use.
     */
    private UploadReceiveOrderSettingBean uploadBean = new UploadReceiveOrderSettingBean(); //上传的接单bean

    /**
     * Replaced in the same way by setVoiceDefaultValue in voice mode.
     */
    private VoiceReceiveOrderSettingBean uploadVoiceBean = new VoiceReceiveOrderSettingBean(); //上传的语音接单bean

    /**
     * Value of type that selects order-time editing.
     */
    private String tag="Setting";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_receive_order_setting;
    }

    @Override
    public void initViewsAndEvents() {
        // When the intent has no extras, type stays null, which takes the voice branch below.
        if(getIntent().getExtras()!=null){
            type = getIntent().getStringExtra("type");
        }
        // Order mode shows the weekday row and hides the volume bar; the notice text is set but
        // kept hidden.
        if(!TextUtils.isEmpty(type)&&type.equals(tag)){
            //接单时间（不是语音提示）
            tv_receive_switch.setText("接单开关");
            mi_receive_order_time.setVisibility(View.VISIBLE);
            ll_voice.setVisibility(View.GONE);
            tv_notice.setText("关闭【接单开关】后将不再接收订单");
            tv_notice.setVisibility(View.GONE);
            // Runs before the server reply and before the switch listeners below are attached, so
            // defaultBean is still null and only the built-in defaults are installed;
            // getReceiveOrderSetting calls it again with real data.
            setDefaultValue();
            getReceiveOrderSetting();
        }else {
            //语音提示
            tv_receive_switch.setText("是否开启语音提示");
            mi_receive_order_time.setVisibility(View.GONE);
            ll_voice.setVisibility(View.VISIBLE);
            tv_notice.setVisibility(View.VISIBLE);
            tv_notice.setText("关闭【语音提示】后商户接单将不再进行语音提示");
            // Same sequence for voice mode: defaults first, real values once getVoiceOrderSetting
            // replies.
            setVoiceDefaultValue();
            getVoiceOrderSetting();
        }
        initTitle();
        mi_receive_order_time.setOnClickListener(this);
        mi_start_time.setOnClickListener(this);
        mi_end_time.setOnClickListener(this);

        // Turning all-day on hides the time rows. Turning it off shows them and resets the active
        // upload bean to 08:00–22:00, rewriting both row labels, so any times picked earlier are
        // dropped. Android also calls this when setChecked changes the state, as setDefaultValue
        // does after the server reply.
        sw_all_day_receive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ll_time_control.setVisibility(View.GONE);
                }else {
                    ll_time_control.setVisibility(View.VISIBLE);
                }
                mAllDaySwitch = isChecked;
                if(!TextUtils.isEmpty(type)&&type.equals(tag)){
                    uploadBean.setIs24Hours(mAllDaySwitch);
                    if(!isChecked){
                        uploadBean.setOrderStartTimeHours(8);
                        uploadBean.setOrderStartTimeMinute(0);
                        uploadBean.setOrderEndTimeHours(22);
                        uploadBean.setOrderEndTimeMinute(0);
                        mi_start_time.getRightText().setText(isAdd0(uploadBean.getOrderStartTimeHours())+":"+isAdd0(uploadBean.getOrderStartTimeMinute()));
                        mi_end_time.getRightText().setText(isAdd0(uploadBean.getOrderEndTimeHours())+":"+isAdd0(uploadBean.getOrderEndTimeMinute()));
                    }
                }else{
                    uploadVoiceBean.setIs24HoursPrompt(mAllDaySwitch);
                    if(!isChecked){
                        uploadVoiceBean.setVoiceStartTimeHours(8);
                        uploadVoiceBean.setVoiceStartTimeMinute(0);
                        uploadVoiceBean.setVoiceEndTimeHours(22);
                        uploadVoiceBean.setVoiceEndTimeMinute(0);
                        mi_start_time.getRightText().setText(isAdd0(uploadVoiceBean.getVoiceStartTimeHours())+":"+isAdd0(uploadVoiceBean.getVoiceStartTimeMinute()));
                        mi_end_time.getRightText().setText(isAdd0(uploadVoiceBean.getVoiceEndTimeHours())+":"+isAdd0(uploadVoiceBean.getVoiceEndTimeMinute()));
                    }
                }

            }
        });
        // Shows or hides the detail container and writes the flag into the upload bean of the
        // current mode.
        sw_order_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ll_order_state_control.setVisibility(View.VISIBLE);
                }else {
                    ll_order_state_control.setVisibility(View.GONE);
                }
                mOrderStateSwitch = isChecked;
                if(!TextUtils.isEmpty(type)&&type.equals(tag)){
                    uploadBean.setOrderSwitch(mOrderStateSwitch);
                }else {
                    uploadVoiceBean.setVoicePromptSwitch(mOrderStateSwitch);
                }

            }
        });
    }

    @Override
    public void loadData() {
        // Only the weekday option list is requested here; the current settings are requested from
        // initViewsAndEvents.
        getBaseWeeks();


    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    // 标题控制
    private void initTitle() {
        // Both modes use the same save label and differ only in the title text. The right action
        // uploads the bean for the current mode. The left icon exits at once unless isEdited
        // reports changes; in that case a confirm dialog finishes only when its confirm button is
        // pressed.
        if (tag.equals(type)) {
            title_view.setTitleMsg(getString(R.string.title_order_time));
            title_view.setRightText(R.string.baisc_preservation);
        } else {
            title_view.setTitleMsg(getString(R.string.title_voice_set));
            title_view.setRightText(R.string.baisc_preservation);
        }
        title_view.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                if (tag.equals(type)) {
                    updateOrderControl(); //上传接单配置
                } else {
                    updateVoiceOrderControl(); //上传语音接单配置
                }

            }
        });
        title_view.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                if (isEdited()) {
                    ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ReceiveOrderSettingActivity.this,R.string.edit_back);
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
            case R.id.mi_end_time:
                DialogManager.getInstance().showTimePcikerDialog(ReceiveOrderSettingActivity.this, TimePickerView.Type.HOURS_MINS, "请选择结束营业时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The new end time is compared with the start row's text, both as HH:mm.
                        // When isDateOneBigger returns true for (start, new end), a toast is shown
                        // and nothing changes. On a ParseException the trace is printed and the
                        // pick is still applied.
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
                        if(!TextUtils.isEmpty(type)&&type.equals(tag)){
                            // Hours and minutes are parsed from separate HH and mm renderings of
                            // the same date; for example, 21:30 stores 21 and 30.
                            uploadBean.setOrderEndTimeHours(Integer.parseInt(UIUtil.timeStamp2Date(date,"HH")));
                            uploadBean.setOrderEndTimeMinute(Integer.parseInt(UIUtil.timeStamp2Date(date,"mm")));
                        }else {
                            uploadVoiceBean.setVoiceEndTimeHours(Integer.parseInt(UIUtil.timeStamp2Date(date,"HH")));
                            uploadVoiceBean.setVoiceEndTimeMinute(Integer.parseInt(UIUtil.timeStamp2Date(date,"mm")));
                        }

                    }
                });

                break;
            case R.id.mi_receive_order_time:
                // Opens the weekday picker with all options and the current choice; a selected
                // weekday list is applied in onMsgEvent under event code 39.
                SelectWeeksActicity.newInstance(this, "接单时间", weeks, selectedWeeks);
                break;
            case R.id.mi_start_time:
                DialogManager.getInstance().showTimePcikerDialog(ReceiveOrderSettingActivity.this, TimePickerView.Type.HOURS_MINS, "请选择开始营业时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Same guard with the arguments reversed: the picked start time comes
                        // first and the end row's text second.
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
                        // Label and bean are updated only after the guard passes, so a rejected
                        // pick leaves both untouched.
                        mi_start_time.setRightText(UIUtil.timeStamp2Date(date, "HH:mm"));
                        if(!TextUtils.isEmpty(type)&&type.equals(tag)){
                            uploadBean.setOrderStartTimeHours(Integer.parseInt(UIUtil.timeStamp2Date(date,"HH")));
                            uploadBean.setOrderStartTimeMinute(Integer.parseInt(UIUtil.timeStamp2Date(date,"mm")));
                        }else {
                            uploadVoiceBean.setVoiceStartTimeHours(Integer.parseInt(UIUtil.timeStamp2Date(date,"HH")));
                            uploadVoiceBean.setVoiceStartTimeMinute(Integer.parseInt(UIUtil.timeStamp2Date(date,"mm")));
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Returns true; weekday selections are handled in onMsgEvent below.
     */
    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        if (eventBusCenter != null) {
            // 39: 选中的接单星期
            if (eventBusCenter.getEvenCode() == 39) {
                // The payload is cast unchecked to a weekday list. The label is rebuilt with
                // getNameByCode, and only the codes go into uploadBean; for example, beans with
                // codes "1" and "5" give the list ["1", "5"]. This writes uploadBean even in voice
                // mode, where the weekday row is hidden.
                selectedWeeks = (List<SelectShopDetailsBean>)eventBusCenter.getData();
                mi_receive_order_time.getRightText().setText(getNameByCode(selectedWeeks));
                List<String> list = new ArrayList<>();
                for(int i = 0;i<selectedWeeks.size();i++){
                    list.add(selectedWeeks.get(i).getCode());
                }
                uploadBean.setOrderWeeks(list);
            }
        }
        // Every event, including code 39, is also passed on to the base class.
        super.onMsgEvent(eventBusCenter);
    }

    //上传接单配置
    private void updateOrderControl() {
        // Sends uploadBean. On a true state it posts event 52, shows a toast and closes. A false
        // state leaves the screen open with the edits intact, and errors go to
        // ProgressSubscriber's own handling.
        JyAPIUtil.jyApi.updateOerderControl(uploadBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onResponse(ResponseBean result) {
                        if (result.isState()) {
                            EventBus.getDefault().post(new EventBusCenter<>(52));
                            CommonUtils.showToast("更新成功");
                            finish();
                        }
                    }


                });
    }
    //上传语音接单
    private void updateVoiceOrderControl() {
        // Voice counterpart of updateOrderControl, with the same success path and event code 52.
        JyAPIUtil.jyApi.updateVoiceOerderControl(uploadVoiceBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onResponse(ResponseBean result) {
                        if (result.isState()) {
                            EventBus.getDefault().post(new EventBusCenter<>(52));
                            CommonUtils.showToast("更新成功");
                            finish();
                        }
                    }


                });
    }

    //接单时间默认值设置
    private void setDefaultValue() {
        // Shows the loaded times zero-padded, sets both switches, and copies every field into
        // uploadBean so that the two beans start out equal. The copy runs after the setChecked
        // calls, so the server's values win over anything the switch listeners write into the
        // bean. Label and selectedWeeks come from getOrderWeeksInfo, while the bean takes the code
        // list from getOrderWeeks. An empty or null info list leaves the previous label and
        // selection.
        if (defaultBean != null) {
            mi_start_time.getRightText().setText(isAdd0(defaultBean.getOrderStartTimeHours())+":"+isAdd0(defaultBean.getOrderStartTimeMinute()));
            mi_end_time.getRightText().setText(isAdd0(defaultBean.getOrderEndTimeHours())+":"+isAdd0(defaultBean.getOrderEndTimeMinute()));

            sw_order_state.setChecked(defaultBean.isOrderSwitch());
            sw_all_day_receive.setChecked(defaultBean.isIs24Hours());
            if(defaultBean.getOrderWeeksInfo()!=null&&defaultBean.getOrderWeeksInfo().size()>0){
                selectedWeeks = defaultBean.getOrderWeeksInfo();
                mi_receive_order_time.getRightText().setText(getNameByCode(defaultBean.getOrderWeeksInfo()));
            }

            uploadBean.setIs24Hours(defaultBean.isIs24Hours());
            uploadBean.setOrderStartTimeHours(defaultBean.getOrderStartTimeHours());
            uploadBean.setOrderStartTimeMinute(defaultBean.getOrderStartTimeMinute());
            uploadBean.setOrderEndTimeHours(defaultBean.getOrderEndTimeHours());
            uploadBean.setOrderEndTimeMinute(defaultBean.getOrderEndTimeMinute());
            uploadBean.setOrderSwitch(defaultBean.isOrderSwitch());
            uploadBean.setOrderWeeks(defaultBean.getOrderWeeks());

        } else {
            // With no server data, both beans become separate instances built from identical
            // constructor arguments.
            defaultBean = setDefault(defaultBean);
            uploadBean = setDefault(uploadBean);
        }

    }

    /**
     * The parameter is ignored; each call returns a fresh bean built from fixed arguments whose
     * meaning is set by the bean's constructor.
     */
    private UploadReceiveOrderSettingBean setDefault(UploadReceiveOrderSettingBean defaultBean) {
        UploadReceiveOrderSettingBean bean = new UploadReceiveOrderSettingBean(true, false, 8, 22, 0,0,null);
        return bean;

    }
    //语音配置值设置
    private void setVoiceDefaultValue(){
        // Mirrors setDefaultValue for the voice bean, with the same ordering of setChecked before
        // the copy; no weekday data is handled in this mode.
        if (defaultVoiceBean != null) {
            mi_start_time.getRightText().setText(isAdd0(defaultVoiceBean.getVoiceStartTimeHours())+":"+isAdd0(defaultVoiceBean.getVoiceStartTimeMinute()));
            mi_end_time.getRightText().setText(isAdd0(defaultVoiceBean.getVoiceEndTimeHours())+":"+isAdd0(defaultVoiceBean.getVoiceEndTimeMinute()));

            sw_order_state.setChecked(defaultVoiceBean.isVoicePromptSwitch());
            sw_all_day_receive.setChecked(defaultVoiceBean.isIs24HoursPrompt());


            uploadVoiceBean.setIs24HoursPrompt(defaultVoiceBean.isIs24HoursPrompt());
            uploadVoiceBean.setVoiceStartTimeHours(defaultVoiceBean.getVoiceStartTimeHours());
            uploadVoiceBean.setVoiceStartTimeMinute(defaultVoiceBean.getVoiceStartTimeMinute());
            uploadVoiceBean.setVoiceEndTimeHours(defaultVoiceBean.getVoiceEndTimeHours());
            uploadVoiceBean.setVoiceEndTimeMinute(defaultVoiceBean.getVoiceEndTimeMinute());
            uploadVoiceBean.setVoicePromptSwitch(defaultVoiceBean.isVoicePromptSwitch());

        } else {
            // Same fallback as the order mode: two distinct beans from identical arguments.
            defaultVoiceBean = setVoiceDefault(defaultVoiceBean);
            uploadVoiceBean = setVoiceDefault(uploadVoiceBean);
        }
    }
    /**
     * Ignores its parameter and returns a new bean from fixed arguments on every call.
     */
    private VoiceReceiveOrderSettingBean setVoiceDefault(VoiceReceiveOrderSettingBean defaultBean){
        VoiceReceiveOrderSettingBean bean = new VoiceReceiveOrderSettingBean(true,false,8,0,22,0);
        return bean;
    }


    /**
     * Pads to two digits for HH:mm labels: 8 gives "08", 0 gives "00", and 22 stays "22".
     */
    private String isAdd0(int num){
        if(num<10){
            return "0"+num;
        }
        return num+"";
    }

    //读取信息是否有改动
    private boolean isEdited() {
        // Reports changes only when both beans of the current mode are non-null and their toString
        // texts differ; the result therefore depends on each bean class's toString covering the
        // edited fields.
        if(!TextUtils.isEmpty(type)&&type.equals(tag)){
            return (defaultBean != null && uploadBean != null) && !defaultBean.toString().equals(uploadBean.toString());
        }else {
            return (defaultVoiceBean != null && uploadVoiceBean != null) && !defaultVoiceBean.toString().equals(uploadVoiceBean.toString());
        }

    }
    //请求接单时间
    private void getReceiveOrderSetting() {
        // Stores the reply as the baseline and refills the screen through setDefaultValue.
        // ll_content is made visible on response, error and completion, so the form appears
        // whether or not loading succeeds.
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

    //请求语音配置
    private void getVoiceOrderSetting(){
        // Voice counterpart: stores the reply as defaultVoiceBean, refills through
        // setVoiceDefaultValue, and shows ll_content on every outcome.
        JyAPIUtil.jyApi.getVoiceControl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VoiceReceiveOrderSettingBean>(this, true) {
                    @Override
                    public void onResponse(VoiceReceiveOrderSettingBean result) {
                        defaultVoiceBean = result;
                        setVoiceDefaultValue();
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

    //请求接单时间段
    private void getBaseWeeks() {
        // Fills weeks with the selectable days and updates nothing else on screen; if the request
        // fails, weeks keeps its previous value.
        JyAPIUtil.jyApi.getVariableParameter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VariableParameterBean>() {
                    @Override
                    public void onResponse(VariableParameterBean result) {
                        weeks = result.getOpenWeeks();
                    }
                });
    }

    /**
     * Builds the weekday label. Exactly two entries whose codes are each "6" or "0" give "周末"
     * (weekend). Exactly five entries that each match a code from 1 to 5 give "工作日" (workdays).
     * Any seven entries give "每天" (every day). Otherwise the marks are joined with "、"; for
     * example, marks A and B give "A、B". Null or empty lists give an empty string. Only the number
     * of matches is counted, so duplicates such as 1,1,2,3,4 also reach five.
     */
    public String getNameByCode(List<SelectShopDetailsBean> list) {

        String time = "";
        if (list == null) {
            time = "";
        } else if (list.size() == 2 && (list.get(0).getCode().equals("6") || list.get(0).getCode().equals("0")) && (list.get(1).getCode().equals("6") || list.get(1).getCode().equals("0"))) {
            time = "周末";
        } else {
            String[] workDay = new String[]{"1", "2", "3", "4", "5"};
            int num = 0;
            if (list.size() == 5) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < workDay.length; j++) {
                        if (list.get(i).getCode().equals(workDay[j])) {
                            num++;
                            break;
                        }
                    }
                }
            }

            // num can be 5 only when the list has exactly five entries, because the loop above
            // runs only in that case.
            if (num == 5) {
                time = "工作日";
            } else if (list.size() == 7) {
                time = "每天";
            } else {
                for (int i = 0; i < list.size(); i++) {
                    time += list.get(i).getMark();
                    if (i != list.size() - 1) {
                        time += "、";
                    }
                }
            }
        }
        return time;
    }

    /**
     * Handles only the back key. With unsaved edits it shows the same exit dialog as the title
     * icon and returns true to consume the press; other keys, and back with no edits, fall through
     * to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEdited()) {
                ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ReceiveOrderSettingActivity.this,R.string.edit_back);
                dialog.setContent(R.string.edit_back_notice);
                dialog.setConfirmText("退出");
                dialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
