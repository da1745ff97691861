/*
 * Shows a shop's delivery settings in three rows: the selected delivery method, a packing fee and
 * an average delivery time in minutes. loadData() fetches the method list and the shop service
 * info in two independent requests, and each reply calls initView(). Tapping a row opens the
 * method screen or a numeric edit dialog that writes straight into uploadBean. The title's right
 * action uploads uploadBean. On leaving, the current state is compared with snapshots taken at
 * load time to decide whether to ask before discarding edits.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.quanoto.android.common.utils.NetUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.StringUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.distribution.bean.DistributionSettingBean;
import com.quanoto.automini.merchant.shop.bean.ResponseBean;
import com.quanoto.automini.merchant.shop.bean.ShopOpenBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;
import com.quanoto.automini.merchant.view.MenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DistributionActivity extends BaseActivity {

    public static final String TAG = DistributionActivity.class.getSimpleName();
    private Context mContext = this;
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.price_mi)
    MenuItem priceMi;
    @BindView(R.id.bagg_mi)
    MenuItem baggMi;
    @BindView(R.id.service_mi)
    MenuItem serviceMi;
    private DistributionSettingBean bean;
    private ShopOpenBean uploadBean;
    /**
     * The wayCode of the method as loaded. backActivity() compares it with bean.wayCode to detect
     * a change of method.
     */
    private int lastCode;// 上次设置的方式
    /**
     * The toString() text of uploadBean as loaded. Equal text on exit counts as no service edits.
     */
    private String lastContent;// 上次的其他操作
    /**
     * The lower bound the time dialog enforces, since data < autoTime is rejected. MIN_TIME is
     * used only in the message text.
     */
    private int autoTime = 30;// 平均送达时长下限（分钟）
    private static final int MIN_TIME = 30;// 平均送达时长下限（分钟）
    /**
     * 24*60 = 1440 minutes. A four-digit entry such as 2000 passes the length filter but is
     * rejected against this bound.
     */
    private static final int MAX_TIME = 24*60;// 平均送达时长上限（分钟）

    public static void startDistributionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DistributionActivity.class));
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_distribution;
    }

    @Override
    public void initViewsAndEvents() {
        commonTitleView.setTitle(R.string.distribution_setting);
        commonTitleView.setLeftMsg("");
        commonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                backActivity();
            }
        });
        // Saves by uploading uploadBean with the dialog edits applied. The screen closes only when
        // the reply is non-null and reports success; otherwise it stays open with the edits kept.
        commonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                JyAPIUtil.jyApi.uploadShopOpenInfo(uploadBean).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<ResponseBean>(mContext) {
                            @Override
                            public void onResponse(ResponseBean result) {
                                if (result != null && result.isState()) {
                                    CommonUtils.showToast(getString(R.string.updateSuccess));
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void loadData() {
        // Without a connection neither request is made, so bean and uploadBean stay null. The edit
        // dialogs then do nothing and back exits without asking.
        if (!NetUtil.isNetworkConnected(mContext)) {
            return;
        }
        // 加载配送方式
        JyAPIUtil.jyApi.queryDistribution().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<List<DistributionSettingBean>>(mContext) {
            @Override
            public void onResponse(List<DistributionSettingBean> result) {
                // Keeps only the entries flagged selected and uses the first of them. For example,
                // if the second and third of three entries are selected, the second becomes the
                // current method.
                List<DistributionSettingBean> beans = Lists.newArrayList(Collections2.filter(result, new Predicate<DistributionSettingBean>() {
                    @Override
                    public boolean apply(DistributionSettingBean distributionSettingBean) {
                        return distributionSettingBean.selected;
                    }
                }));
                // With no selected entry, or on either error path below, a bean set to default
                // values is used. This way the method row and the back check always have a bean
                // once this request ends.
                if (beans.isEmpty()) {
                    bean = new DistributionSettingBean();
                    bean.setDefaultValue();
                } else {
                    bean = beans.get(0);
                }
                // The snapshot is taken before initView(), so a later change made through
                // onActivityResult() shows up as a difference.
                lastCode = bean.wayCode;
                initView();
            }

            // Both error callbacks apply the same fallback; this one still returns the base
            // class's result.
            @Override
            public boolean onError(ErrorResponseBean errorResponseBean) {
                bean = new DistributionSettingBean();
                bean.setDefaultValue();
                lastCode = bean.wayCode;
                initView();
                return super.onError(errorResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bean = new DistributionSettingBean();
                bean.setDefaultValue();
                lastCode = bean.wayCode;
                initView();
            }
        });
        // 加载服务设置信息
        JyAPIUtil.jyApi.getShopOpenInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<ShopOpenBean>(mContext) {
            @Override
            public void onResponse(ShopOpenBean result) {
                // This subscriber has no error override, so on failure uploadBean stays null. That
                // disables the fee and time dialogs and lets back exit without the prompt.
                uploadBean = result;

                // The snapshot for the unsaved-changes check in backActivity(). It is taken at
                // once, so it matches the unedited object.
                lastContent = uploadBean.toString();
                initView();
            }
        });
    }

    @Override
    protected View isNeedLec() {
        return null;
    }


    /**
     * Called by each load reply, so either part may still be missing. Each block is guarded and
     * leaves its row untouched until its data arrives.
     */
    private void initView() {
        // 配送设置
        if (bean != null) {
            priceMi.setRightText(StringUtil.getString(bean.wayName));
        }
        // 服务设置
        if (uploadBean != null) {
            baggMi.setRightText(StringUtil.getString(uploadBean.getPackingFee(), "2"));
            serviceMi.setRightText(StringUtil.getString(uploadBean.getAvgDeliveryTime(),"30"));
        }
    }

    /**
     * One handler serves the three rows and picks the branch by view id. The fee and time rows
     * pass their own right-hand TextView so the dialog can write the accepted value back into it.
     */
    @OnClick({R.id.price_mi, R.id.bagg_mi, R.id.service_mi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.price_mi:
                DistributionSettingActivity.startDistributionActivity(this, bean);// 跳转配送方式设置
                break;
            case R.id.bagg_mi:
                // Passing -1 as max selects packing-fee mode: a two-digit field with no range
                // check.
                showEditDialog(baggMi.getRightText(), "包装费", baggMi.getRightText().getText().toString(),"请输入包装费", -1);
                break;
            case R.id.service_mi:
                // Passing MAX_TIME as max selects time mode: a four-digit field checked against
                // autoTime and MAX_TIME.
                showEditDialog(serviceMi.getRightText(), "平均送达时长", serviceMi.getRightText().getText().toString(),"请输入平均送达时长，最小30分钟", MAX_TIME);
                break;
        }

    }
    /**
     * 编辑弹框
     */
    private void showEditDialog(final TextView view, final String title, String content,String hint, final int max) {
        // Edits are stored in uploadBean, so the dialog is not opened at all until the service
        // info has loaded.
        if (uploadBean == null) {
            return;
        }
        final ConfirmEditDialog mDialog = DialogManager.getInstance().creatConfirmEditDialog(mContext, title, 20);
        mDialog.setDialogNumberInvisable();
        // Both modes accept digits only. The length filter caps the fee at two digits (0 to 99)
        // and the time at four.
        if (max == -1){
            mDialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER);
            mDialog.getEditCount().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});;
        }else {
            mDialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER );
            mDialog.getEditCount().setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
        }
        mDialog.getEditCount().setTextSize(14);
        mDialog.getEditCount().setText(content);
        mDialog.setTextHint(hint);
        // The cursor goes to the end of the prefilled value, so typing appends to it.
        mDialog.getEditCount().setSelection(content.length());
        mDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(@NonNull String text) {
                // An empty entry keeps the dialog open and shows an error.
                if (TextUtils.isEmpty(text)) {
                    mDialog.showError(title + "不能为空");
                } else {
                    // Leading zeros are stripped, so 045 becomes 45. An all-zero entry such as 000
                    // becomes empty and is reset to 0.
                    String s = text.replaceAll("^(0+)", "");
                    if ("".equals(s)) {
                        s = "0";
                    }
                    if (max == -1){
                        uploadBean.setPackingFee(s);
                        view.setText(s);
                    }else {
                       // The digits-only input and the four-digit filter keep this value between 0
                       // and 9999.
                       int data = Integer.parseInt(s);
                        // Out-of-range values only show a toast and return, leaving the dialog
                        // open and uploadBean unchanged. For example, 20 is below 30 and 1500 is
                        // above 1440, so both are refused.
                        if (data < autoTime){
                            CommonUtils.showToast("平均送达时间需大于"+MIN_TIME+"分钟");
                            return;
                        }
                        if (data > MAX_TIME){
                            CommonUtils.showToast("平均送达时长不能超过"+MAX_TIME+"分钟");
                            return;
                        }
                        // The stripped string is stored in both the bean and the row, so the next
                        // dialog is prefilled with it.
                        uploadBean.setAvgDeliveryTime(s);
                        view.setText(s);
                    }
                    // The keyboard is closed before the dialog is dismissed, on both the accept
                    // path and the cancel path.
                    CommonUtils.closeKeybord(mDialog.getEditCount(),mContext);
                    mDialog.dismiss();
                }
            }
        });
        mDialog.setCancleEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.closeKeybord(mDialog.getEditCount(),mContext);
                mDialog.dismiss();
            }
        });
        mDialog.show();
        // The keyboard is requested right after show(), so the field is ready for input.
        CommonUtils.openSoftKeyBoard(mContext);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 15 is handled. The int extra content (default
        // 0) is an index passed to bean.setDIstributionMsg, and the method row is then refreshed
        // from bean.wayName.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int index = data.getIntExtra("content", 0);
                bean.setDIstributionMsg(index);
                priceMi.setRightText(StringUtil.getString(bean.wayName));
            }
        }
    }

    @Override
    public void onBackPressed() {
        backActivity();
    }

    private void backActivity() {
        // Exits at once when either load is missing, or when both the method code and the service
        // snapshot text are unchanged. Otherwise it asks before leaving.
        if (bean == null || uploadBean == null || (lastCode == bean.wayCode && lastContent.equals(uploadBean.toString()))) {
            finish();
            return;
        }
        // Cancel only closes the prompt. Confirm closes it and finishes without uploading, so any
        // unsaved edits are lost.
        final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "您确认要退出？");
        dialog.setContent("您编辑的内容将不保存");
        dialog.setConfirmText("退出");
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
