/*
 * Lets a merchant edit one set of business hours: which days apply, whether the shop is open all
 * day and, if not, an opening and closing time, all held in one BusinessHoursBean. loadData reads
 * the bean and the list of selectable days from the launching intent, fills the row labels and
 * snapshots the bean's toString form. The pickers and the all-day switch then change the bean, and
 * day choices arrive through onMsgEvent. The title's right button checks the bean and returns it
 * to the caller. Both the result flag and isHaveEdited detect changes by comparing the bean's
 * current string against that snapshot.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.WeekUtils;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.timepicker.TimePickerView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 选择营业时间
 */
public class SelectBusinessHoursActivity extends BaseBackHintActivity {

    @BindView(R.id.select_business_hours)
    MenuItem selectBusinessHours;
    @BindView(R.id.switch_all_hours)
    Switch switchAllHours;
    @BindView(R.id.select_start_time)
    MenuItem selectStartTime;
    @BindView(R.id.select_stop_time)
    MenuItem selectStopTime;
    /**
     * Every day the caller offers for selection; it is passed unchanged to the week picker, while
     * the days actually chosen live in mBusinessHoursBean.
     */
    private List<SelectShopDetailsBean> weeks;
    public static final String BUSINESS_HOURS = "businessHours";
    private static final String HOURCHANGE = "hourChange";
    public static final String WEEKS = "weeks";
    /**
     * Set to true on save when the bean's string form differs from the snapshot; nothing in this
     * class sets it back to false.
     */
    public boolean hourChange = false;
    /**
     * The bean being edited; it is assigned in loadData, so every handler below relies on loadData
     * having run first.
     */
    public BusinessHoursBean mBusinessHoursBean;
    @BindView(R.id.ll_select_start_and_stop_time)
    LinearLayout llSelectStartAndStopTime;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_business_hours;
    }

    @Override
    public void initViewsAndEvents() {
        // Save action: completes or checks the bean, then hands it back to the caller as the
        // activity result.
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // All-day mode overwrites any picked times with 00:00 to 24:00, so the bean
                // carries a full span whenever the switch is on.
                if (mBusinessHoursBean.is24Hours()) {
                    mBusinessHoursBean.setOpeningTimeHours(0);
                    mBusinessHoursBean.setOpeningTimeMinute(0);
                    mBusinessHoursBean.setClosingTimeHours(24);
                    mBusinessHoursBean.setClosingTimeMinute(0);
                } else {
                    // Outside all-day mode, saving needs at least one day and all four time parts;
                    // otherwise a toast says the hours are not set yet and the screen stays open.
                    if (mBusinessHoursBean.getWeeks().size() == 0 || mBusinessHoursBean.getOpeningTimeHours() == null
                            ||mBusinessHoursBean.getOpeningTimeMinute()  == null
                            || mBusinessHoursBean.getClosingTimeHours() == null
                            || mBusinessHoursBean.getClosingTimeMinute() == null
                            ) {
                        CommonUtils.showToast("还未设置营业时间！");
                        return;
                    }
                }
                if (!oldBusinessHoursStr.equals(mBusinessHoursBean.toString())) {
                    hourChange = true;
                }
                Intent mIntent = new Intent();
                mIntent.putExtra(HOURCHANGE,hourChange);
                mIntent.putExtra(BUSINESS_HOURS, mBusinessHoursBean);
                // Result code 48 matches the request code used in newInstance; the bean travels
                // under BUSINESS_HOURS and the change flag under the private HOURCHANGE key.
                setResult(48,mIntent);
                finish();
            }
        });
    }

    /**
     * Keeps the bean's all-day flag in step with the switch, and hides the start and stop row
     * while all-day is on.
     */
    @OnCheckedChanged(R.id.switch_all_hours)
    public void OnCheckedChanged(CompoundButton buttonView, boolean isChecked){
        if (isChecked) {
            mBusinessHoursBean.setIs24Hours(true);
            llSelectStartAndStopTime.setVisibility(View.GONE);
        } else {
            mBusinessHoursBean.setIs24Hours(false);
            llSelectStartAndStopTime.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 是否修改过营业时间
     * @return true 修改过 false 未修改过
     */
    @Override
    protected boolean isHaveEdited() {
        // Compares string forms only, so an edit that is later undone, such as picking 09:00 and
        // then going back to the original time, counts as unedited.
        return !oldBusinessHoursStr.equals(mBusinessHoursBean.toString()) ? true : false;
    }

    /**
     * toString of the bean as loaded, captured at the end of loadData.
     */
    public String oldBusinessHoursStr;

    @Override
    public void loadData() {
        // Both extras are read with the keys newInstance writes; a missing bean is replaced by a
        // new empty one, and the rows then keep their layout defaults.
        mBusinessHoursBean = (BusinessHoursBean) getIntent().getSerializableExtra(BUSINESS_HOURS);
        weeks = (List<SelectShopDetailsBean>) getIntent().getSerializableExtra(WEEKS);
        if (mBusinessHoursBean == null) {
            mBusinessHoursBean = new BusinessHoursBean();

        } else {
            // Setting the switch here can fire OnCheckedChanged, which writes the same all-day
            // flag back into the bean and sets the time row's visibility to match.
            switchAllHours.setChecked(mBusinessHoursBean.is24Hours());
            selectStartTime.setRightText(mBusinessHoursBean.getOpeningTime());
            selectStopTime.setRightText(mBusinessHoursBean.getClosingTime());
            selectBusinessHours.setRightText(WeekUtils.detailWeeks(mBusinessHoursBean.getWeekIds()));
        }
        // Taken after any default bean is created, so a screen opened without a bean compares
        // against an empty bean's string.
        oldBusinessHoursStr = mBusinessHoursBean.toString();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Starts this screen for a result with request code 48; the weeks list is cast to
     * Serializable, so a list type that is not serializable fails here with a ClassCastException.
     */
    public static void newInstance(Activity mActivity, BusinessHoursBean businessHoursBean, List<SelectShopDetailsBean> weeks) {
        Intent mIntent = new Intent(mActivity, SelectBusinessHoursActivity.class);
        mIntent.putExtra(BUSINESS_HOURS, businessHoursBean);
        mIntent.putExtra(WEEKS, (Serializable) weeks);
        mActivity.startActivityForResult(mIntent, 48);
    }

    @OnClick({R.id.select_business_hours, R.id.select_start_time, R.id.select_stop_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_business_hours:
                // Opens the week picker with the full day list and the bean's current selection;
                // onMsgEvent below is where a chosen week list is written into the bean.
                SelectWeeksActicity.newInstance(this, getString(R.string.order_time), weeks, mBusinessHoursBean.getWeeks());
                break;
            case R.id.select_start_time:
                // The pickers open only while all-day is off.
                if (!switchAllHours.isChecked()) {
                    DialogManager.getInstance().showTimePcikerDialog(SelectBusinessHoursActivity.this, TimePickerView.Type.HOURS_MINS,
                            "请选择开始营业时间", new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date) {
                                    // Hour and minute are read back by formatting the picked date,
                                    // so a pick of 09:30 gives hours 9 and minute 30.
                                    int hours = Integer.parseInt(UIUtil.timeStamp2Date(date, "HH"));
                                    int minute = Integer.parseInt(UIUtil.timeStamp2Date(date, "mm"));
                                    // The pick is stored only when the bean's isLessThanOpening
                                    // check accepts it; otherwise a toast asks for a start no
                                    // later than the end, and the bean is left unchanged.
                                    if (mBusinessHoursBean.isLessThanOpening(hours, minute)) {
                                        mBusinessHoursBean.setOpeningTimeHours(hours);
                                        mBusinessHoursBean.setOpeningTimeMinute(minute);
                                        selectStartTime.setRightText(mBusinessHoursBean.getOpeningTime());
                                    } else {
                                        CommonUtils.showToast("开始时间不可晚于结束时间，请重新设置");
                                    }
                                }

                            });
                }
                break;
            case R.id.select_stop_time:
                if (!switchAllHours.isChecked()) {
                    DialogManager.getInstance().showTimePcikerDialog(SelectBusinessHoursActivity.this, TimePickerView.Type.HOURS_MINS,
                            "请选择结束营业时间", new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date) {
                                    int hours = Integer.parseInt(UIUtil.timeStamp2Date(date, "HH"));
                                    int minute = Integer.parseInt(UIUtil.timeStamp2Date(date, "mm"));
                                    // Same flow for the closing time, gated by isGreaterClosing,
                                    // with a toast asking for an end no earlier than the start.
                                    if (mBusinessHoursBean.isGreaterClosing(hours, minute)) {
                                        mBusinessHoursBean.setClosingTimeHours(hours);
                                        mBusinessHoursBean.setClosingTimeMinute(minute);
                                        selectStopTime.setRightText(mBusinessHoursBean.getClosingTime());
                                    } else {
                                        CommonUtils.showToast("结束时间不可早于开始时间，请重新设置");
                                    }
                                }
                            });
                }
                break;
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Event code 39 carries a list of selected days; it replaces the bean's weeks, and the row
     * label is rebuilt from their ids.
     */
    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        if (null != eventBusCenter && 39 == eventBusCenter.getEvenCode()) {
            List<SelectShopDetailsBean> weeks = (List<SelectShopDetailsBean>) eventBusCenter.getData();
            mBusinessHoursBean.setWeeks(weeks);
            selectBusinessHours.setRightText(WeekUtils.detailWeeks(mBusinessHoursBean.getWeekIds()));
        }
    }
}
