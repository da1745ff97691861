/*
 * Shows the shop's order-taking state, which is open, closed for the day or suspended, and lets
 * the merchant stop or resume it. The state starts from the launch extra, and each onResume
 * replaces it with the server's open status and order-taking time window. The action button stops
 * or resumes taking orders by sending the cached settings back with a changed switch. On success
 * the screen works out the new state locally and redraws.
 */
package com.quanoto.automini.merchant.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.TimeUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.activity.ReceiveOrderSettingNewActivity;
import com.quanoto.automini.merchant.shop.bean.ResponseBean;
import com.quanoto.automini.merchant.shop.bean.UploadReceiveOrderSettingBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderTaskStateActivity extends BaseActivity {
    /**
     * Intent extra key for the initial state, written by toTaskStatus and read in
     * initViewsAndEvents.
     */
    private static final String KEY_INTENT_STATE_TYPE = "key_intent_state_type";
    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_click)
    TextView mTvClick;


    /**
     * Current state: 1, 2 or 3 as in toTaskStatus, or -1 when the extra is missing. It drives both
     * showStatusUi and the button action.
     */
    private int type;
    /**
     * Time window from the last successful fetch. It decides between state 1 and 2 after a resume.
     */
    private int orderStartTimeHours, orderStartTimeMinute, orderEndTimeHours, orderEndTimeMinute;
    /**
     * Settings from the last successful fetch, sent back in updateOrderControl. Until one arrives,
     * button actions send nothing.
     */
    UploadReceiveOrderSettingBean mBean;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order_task_state;
    }

    /**
     * @param activity
     * @param type     1营业中,2营业结束,3停业状态
     */
    public static void toTaskStatus(Activity activity, int type) {
        Intent intent = new Intent(activity, OrderTaskStateActivity.class);
        // Only the state is passed. The time window and settings are fetched once the activity
        // resumes.
        intent.putExtra(KEY_INTENT_STATE_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public void initViewsAndEvents() {
        mCommonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // The right title action opens the order-taking settings screen.
                startActivity(new Intent(BaseContext.getInstance(), ReceiveOrderSettingNewActivity.class));
            }
        });
        // A missing extra gives -1, which showStatusUi ignores and onClick treats as no action.
        type = getIntent().getIntExtra(KEY_INTENT_STATE_TYPE, -1);
        showStatusUi();
    }

    private void showStatusUi() {
        // States 1 and 2 share the tip text and the red stop button, and differ in icon and texts.
        // State 3 shows the green resume button. Other values leave the views as they are.
        switch (type) {
            case 1:
                mTvShopName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_receive_order, 0, 0, 0);
                mTvShopName.setText(R.string.str_ordering);
                mTvInfo.setText(R.string.str_info_doing);
                mTvTip.setText(R.string.str_tip_shop_ing);
                mTvClick.setTextColor(getResources().getColor(R.color.color_ff3344));
                mTvClick.setBackground(getResources().getDrawable(R.drawable.bg_ff3344_4dp));
                mTvClick.setText(R.string.str_stop_open);
                break;
            case 2:
                mTvShopName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_status_over, 0, 0, 0);
                mTvShopName.setText(R.string.str_shop_over);
                mTvInfo.setText(R.string.str_store_close);
                mTvTip.setText(R.string.str_tip_shop_ing);
                mTvClick.setTextColor(getResources().getColor(R.color.color_ff3344));
                mTvClick.setBackground(getResources().getDrawable(R.drawable.bg_ff3344_4dp));
                mTvClick.setText(R.string.str_stop_open);
                break;
            case 3:
                mTvShopName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stop, 0, 0, 0);
                mTvShopName.setText(R.string.str_stop);
                mTvInfo.setText(R.string.str_store_stop);
                mTvTip.setText(R.string.str_tip_stop);
                mTvClick.setText(R.string.str_resume_store);
                mTvClick.setTextColor(getResources().getColor(R.color.color_4ab910));
                mTvClick.setBackground(getResources().getDrawable(R.drawable.bg_4ab910_4dp));
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("showtime", "getReceiveOrderSetting");
        // Fetches on every resume, so returning from the settings screen shows any changes.
        getReceiveOrderSetting();
    }
    private void getReceiveOrderSetting() {
        JyAPIUtil.jyApi.getOrderControl().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<UploadReceiveOrderSettingBean>(this, true) {
            @Override
            public void onResponse(UploadReceiveOrderSettingBean result) {
                // An empty result leaves the previous state, window and bean in place.
                if (!CheckUtil.isEmpty(result)) {
                    mBean = result;
                    orderStartTimeHours = result.getOrderStartTimeHours();
                    orderStartTimeMinute = result.getOrderStartTimeMinute();
                    orderEndTimeHours = result.getOrderEndTimeHours();
                    orderEndTimeMinute = result.getOrderEndTimeMinute();
                    // The server's open status overrides the state passed in the launch intent.
                    type = result.getOpenStatus();
                    // Example: 9, 5, 21 and 30 display as "09:05--21:30".
                    mTvTime.setText("接单时间： " + isAdd0(result.getOrderStartTimeHours()) + ":" + isAdd0(result.getOrderStartTimeMinute()) + "--" + isAdd0(result.getOrderEndTimeHours()) + ":" + isAdd0(result.getOrderEndTimeMinute()));
                    showStatusUi();
                }

            }
        });
    }

    private String isAdd0(int ss) {
        // Pads values below 10 to two digits: 7 becomes "07" and 12 stays "12".
        return ss < 10 ? "0" + ss : "" + ss;
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnClick(R.id.tv_click)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_click:
                // Clicks do nothing while the state is unknown.
                if (type == -1) return;
                switch (type) {
                    case 1:
                    case 2:
                        // Stopping from states 1 or 2 asks for confirmation first. Resuming from
                        // state 3 sends the request at once.
                        ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(this, "确定要停止营业");
                        dialog.setContent("关闭后，店铺将停止接单");
                        dialog.setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateOrderControl(false);
                            }
                        });
                        dialog.show();
                        break;
                    case 3:
                        updateOrderControl(true);
                        break;
                }
                break;

        }
    }
    private void updateOrderControl(boolean orderSwitch) {
        // Without fetched settings there is nothing to send, so the click has no effect.
        if (!CheckUtil.isEmpty(mBean)) {
            // This changes the cached bean itself, so the flag keeps its new value whether or not
            // the request succeeds.
            mBean.setOrderSwitch(orderSwitch);
            JyAPIUtil.jyApi.updateOerderControl(mBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<ResponseBean>(this, true) {
                @Override
                public void onResponse(ResponseBean result) {
                    if (result.isState()) {
                        // Posts EventBusCenter with code 52 on the app's EventBus before the state
                        // is redrawn.
                        EventBus.getDefault().post(new EventBusCenter<>(52));
                        // State 3 here means the shop was just resumed, so the new state depends
                        // on the current time.
                        if (type == 3) {
                            int hour = TimeUtils.getCurHour();
                            int min = TimeUtils.getCurMin();
                            long nowTime = TimeUtils.getStringToDate(hour + ":" + min);
                            long startTime = TimeUtils.getStringToDate(orderStartTimeHours + ":" + orderStartTimeMinute);
                            long endTime = TimeUtils.getStringToDate(orderEndTimeHours + ":" + orderEndTimeMinute);
                            // Both ends are inclusive. With a 9:0 to 21:30 window, 14:10 gives
                            // state 1 and 22:0 gives state 2.
                            if (nowTime >= startTime && nowTime <= endTime) {
                                type = 1;
                            } else {
                                type = 2;
                            }
                            CommonUtils.showToast("已恢复营业");
                        } else {
                            // A successful stop from state 1 or 2 always moves to state 3.
                            type = 3;
                        }
                        showStatusUi();
                    }
                }
            });

        }
    }

}
