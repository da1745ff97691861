/*
 * Edits the merchant's third-party delivery settings: an auto-push switch, a push time chosen from
 * 0 to 15, and one delivery platform picked from a list. Each onResume fetches the current
 * configuration. It fills the time and switch, snapshots both for change detection, and gives the
 * adapter the platform list with a "no third-party delivery" entry added in front. Saving sends
 * the adapter's choice together with the switch and time, then finishes with RESULT_OK. Leaving
 * otherwise checks the time, the switch and the adapter for changes and asks before discarding
 * them.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.StringUtil;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserManger;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.distribution.adapter.OtherDistributionAdapter;
import com.quanoto.automini.merchant.distribution.bean.SaveThirdDistribution;
import com.quanoto.automini.merchant.distribution.bean.ThirdDistributionBean;
import com.quanoto.automini.merchant.shop.activity.ShopBasicAddressActivity;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.CustomCloseDialog;
import com.quanoto.automini.merchant.view.MenuItem;
import com.quanoto.automini.merchant.view.timepicker.OptionsPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * 第三方配送列表
 */
public class OtherDistributionListActivity extends BaseActivity {


    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.sw_auto)
    Switch mSwitchAuto;
    @BindView(R.id.menuitem_set_time)
    MenuItem mSetTimeMenu;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.other_distribution_dec)
    TextView mOtherDistributionDec;
    @BindView(R.id.rootView)
    LinearLayout mRootView;


    private OtherDistributionAdapter mAdapter;

    /**
     * Both hold the push time as the text of a picker option ("0" to "15"). The old value is the
     * server snapshot, compared in backActivity.
     */
    private String mSetTimeValuse = "0";
    private String mOldSetTimeValuse = "0";


    /**
     * 加载时自动推送开关的状态
     */
    private boolean mOldSwitchChoiceStatus;

    private Context mContext;
    /**
     * One-shot guard: onResume clears it before turning the switch on from server data, so that
     * automatic change does not pop up the picker. The listener sets it back to true after every
     * change.
     */
    private boolean mIsNeedShowPick = true;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_other_distribution;
    }


    @Override
    public void initViewsAndEvents() {
        mContext = this;

        // This runs both for user taps and for setChecked in onResume. Turning on shows the time
        // row and description and normally opens the picker; turning off hides them. The stored
        // time is kept either way.
        mSwitchAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSetTimeMenu.setVisibility(View.VISIBLE);
                    mSetTimeMenu.setRightText(mSetTimeValuse);
                    mOtherDistributionDec.setVisibility(View.VISIBLE);
                    if (mIsNeedShowPick) {
                        showPicker();
                    }
                } else {
                    mSetTimeMenu.setVisibility(View.GONE);
                    mOtherDistributionDec.setVisibility(View.GONE);
                }

                mIsNeedShowPick = true;

            }
        });


        mCommonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                saveSetting();
            }
        });

        mCommonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                backActivity();
            }
        });

        // Created once here; onResume fills it each time the screen resumes.
        mAdapter = new OtherDistributionAdapter(this);
        mListView.setAdapter(mAdapter);


    }

    @Override
    public void loadData() {

    }


    @Override
    protected View isNeedLec() {
        return null;
    }


    @OnClick({R.id.iv_question, R.id.menuitem_set_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_question:
                showQuestionDialog();
                break;
            case R.id.menuitem_set_time:
                showPicker();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        backActivity();
    }


    private void backActivity() {

        // Any one of three differences triggers the prompt: the time text, the switch state
        // against the loaded state, or the adapter's own change flag.
        if (!mSetTimeValuse.equals(mOldSetTimeValuse) ||
                mOldSwitchChoiceStatus != mSwitchAuto.isChecked() || mAdapter.isChange()) {

            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "您确认要退出编辑？");
            dialog.setContent("您编辑的内容将不保存");
            dialog.setConfirmText("退出");

            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    OtherDistributionListActivity.this.finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }


    private void showPicker() {

        final ArrayList<String> list = new ArrayList<>();

        // The option at index i is the text of i, so a stored value such as "7" converts directly
        // back to picker position 7.
        for (int i = 0; i < 16; i++) {
            list.add(i + "");
        }
        OptionsPickerView optionsPickerView = new OptionsPickerView(mContext);
        optionsPickerView.setPicker(list);
        // An empty value starts the picker on "0".
        if (CheckUtil.isEmpty(mSetTimeValuse)) {
            optionsPickerView.setSelectOptions(0);
        } else {
            optionsPickerView.setSelectOptions(Integer.parseInt(mSetTimeValuse));
        }

        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                LogUtils.e("devtag", "options1        " + options1);
                // Only the first wheel is used. The choice updates the field and the row text but
                // is not saved until the title action.
                mSetTimeValuse = list.get(options1);
                mSetTimeMenu.setRightText(mSetTimeValuse);
            }
        });
        optionsPickerView.setCyclic(false);
        optionsPickerView.show();
    }


    private void showQuestionDialog() {
        // The dialog can't be dismissed by back or outside touch. Its listener handles only the
        // sync-address button, which opens the shop address screen prefilled from the stored
        // user's region, address and coordinates.
        CustomCloseDialog customCloseDialog = CustomCloseDialog.newInstance(R.layout.dialog_other_distribution_question);
        customCloseDialog.setOnDialogClickListener(new CustomCloseDialog.OnDialogClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_sync_address:
                        UserInfo user = UserManger.getUserInfo(OtherDistributionListActivity.this);
                        startActivity(ShopBasicAddressActivity.newIntent(OtherDistributionListActivity.this, StringUtil.getString(user.getCityName()) + StringUtil.getString(user.getCountyName()),
                                user.getMerchantAddress(), user.getLongitude(), user.getLatitude(), user.getProvinceName(), user.getCityName(), user.getCountyName(), true));
                        break;
                }
            }
        });

        customCloseDialog.setClickListener(R.id.img_close);
        customCloseDialog.setClickListener(R.id.btn_sync_address);
        customCloseDialog.setCancelable(false);
        customCloseDialog.show(getSupportFragmentManager(), "distribution");
    }


    /**
     * 保存配送
     */
    private void saveSetting() {

        // With no platform chosen, save does nothing and shows no message.
        ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean choiceBean = mAdapter.getChoice();
        if (choiceBean != null) {
            SaveThirdDistribution bean = new SaveThirdDistribution();
            bean.thirdPartyCode = choiceBean.platformCode;
            bean.autoPushSwitch = mSwitchAuto.isChecked();
            bean.autoPushTime = mSetTimeValuse;
            // The prepended "no third-party" entry has isBusinessSelf set, so choosing it sends
            // ifUsethirdPartyDelivery false and an empty platform code.
            bean.ifUsethirdPartyDelivery = !choiceBean.isBusinessSelf;

            JyAPIUtil.jyApi.setThirdPartyDelivery(bean).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<String>(this) {
                @Override
                public void onResponse(String result) {
                    CommonUtils.showToast("保存成功");
                    // No data intent is returned; the caller only learns that a save happened.
                    setResult(RESULT_OK, null);
                    finish();
                }
            });

        }
    }

    /**
     * 启动 Activity
     */
    public static void startActivityForResult(Activity context, int requestCode) {
        // The caller chooses the request code and receives RESULT_OK only after a successful save.
        Intent intent = new Intent();
        intent.setClass(context, OtherDistributionListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the snapshots below are retaken each time and unsaved edits on
        // screen are replaced by the server values.
        JyAPIUtil.jyApi.getThirdPartyDelivery().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<ThirdDistributionBean>(this) {
            @Override
            public void onResponse(ThirdDistributionBean result) {

                if (result != null) {
                    //设置时间
                    mSetTimeValuse = result.autoPushTime + "";
                    mSetTimeMenu.setRightText(mSetTimeValuse);

                    if (result.autoPushSwitch) {
                        // If the switch is already checked, setChecked(true) fires no callback and
                        // the flag stays false until the next change resets it.
                        mIsNeedShowPick = false;
                    }
                    //设置开关
                    mSwitchAuto.setChecked(result.autoPushSwitch);
                    // The snapshot is taken after setChecked, so the listener's side effects do
                    // not affect the comparison.
                    mOldSwitchChoiceStatus = result.autoPushSwitch;

                    mOldSetTimeValuse = mSetTimeValuse;

                    // Only a non-empty platform list replaces the adapter data; an empty one
                    // leaves the previous rows and adds no "no third-party" entry.
                    if (!CheckUtil.isEmpty(result.thirdDeliveryPlatformJsons)) {
                        ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean bean = new ThirdDistributionBean.ThirdDeliveryPlatformJsonsBean();
                        bean.platformName = "不使用第三方配送";
                        bean.isBusinessSelf = true;
                        bean.platformCode = "";
                        // The synthetic entry is preselected exactly when the server says
                        // third-party delivery is not in use.
                        bean.selected = result.ifUseThirdDelivery ? false : true;

                        result.thirdDeliveryPlatformJsons.add(0, bean);
                        mAdapter.setData(result.thirdDeliveryPlatformJsons);

                        // Called after setData so the height is worked out from the new rows.
                        CommonUtils.setListViewHeightBasedOnChildren(mListView);
                    }

                }

            }
        });
    }
}
