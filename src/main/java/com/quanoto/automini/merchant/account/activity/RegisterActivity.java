/*
 * Registration screen that collects a mobile number, contact name, email and business type, and
 * sends them through jyApi.dadaRegister. Four boolean flags, each updated by a TextWatcher on its
 * field, feed updateSubmit, which recolours the submit button and enables it only while all four
 * hold. loadData fetches the business-type list for the current merchant and builds the selection
 * dialog. Tapping the type row shows that dialog and copies the chosen entry into
 * mBusinessTypeBean and mTvType. submit validates the fields again, sends the request, and shows
 * one of three confirmation dialogs depending on success or the error code.
 */
package com.quanoto.automini.merchant.account.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.account.bean.RequestDadaBean;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.distribution.activity.OtherDistributionListActivity;
import com.quanoto.automini.merchant.distribution.bean.BusinessTypeBean;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.NoLineClickSpan;
import com.quanoto.automini.merchant.view.SelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    CleanableEditText mEtMobile;
    @BindView(R.id.et_contract)
    CleanableEditText mEtContract;
    @BindView(R.id.et_mail)
    CleanableEditText mEtMail;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;


    /**
     * Intent extra key that jump writes the optional mobile number under and initMobile reads
     * back.
     */
    public static final String KEY_INTENT_MOBILE = "key_intent_mobile";
    /**
     * Non-empty state of the mobile, name, email and type fields; updateSubmit enables the button
     * only when all four are true. They start false and change only in initMobile and the text
     * watchers.
     */
    boolean flagMobile, flagName, flagMail, flagType;
    /**
     * Stays null until the business-type request returns a non-empty list; while it is null,
     * tapping the type row shows a server-error toast instead.
     */
    private SelectDialog mSelectDialog;
    /**
     * Business types with a non-empty name, in the same order as the dialog's rows, so a checked
     * row index i maps to mList.get(i).
     */
    List<BusinessTypeBean> mList = new ArrayList<>();
    /**
     * Set only from the dialog's confirm callback; submit reads its businessId and businessName
     * for the request.
     */
    BusinessTypeBean mBusinessTypeBean;//selected
    String mNum = null;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Starts this screen; mobile may be null, in which case the mobile field starts empty and
     * flagMobile false.
     */
    public static void jump(Context context, @Nullable String mobile) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(KEY_INTENT_MOBILE, mobile);
        context.startActivity(intent);
    }

    @Override
    public void initViewsAndEvents() {
        // Order matters: initMobile fills the mobile field before setOnListener adds the watchers,
        // so that setText fires no watcher, and updateSubmit runs last to apply the starting flags
        // to the button.
        initMobile();
        initProtocol();
        setOnListener();
        updateSubmit();

    }

    private void initMobile() {
        mNum = getIntent().getStringExtra(KEY_INTENT_MOBILE);
        if (!CheckUtil.isEmpty(mNum)) {
            mEtMobile.setText(mNum);
            flagMobile = true;
        } else {
            mEtMobile.setText("");
            flagMobile = false;
        }

    }

    private void initBusinessTypeList() {
        // The request is skipped entirely when there is no user info or merchant code, which
        // leaves mSelectDialog null.
        if (!CheckUtil.isEmpty(BaseContext.getInstance().getUserInfo()) &&
                !CheckUtil.isEmpty(BaseContext.getInstance().getUserInfo().getMerchantCode())) {
            // The result is observed on the main thread because the callback replaces mList and
            // creates a dialog.
            JyAPIUtil.jyApi.getBusinessTypeList(BaseContext.getInstance().getUserInfo().getMerchantCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<List<BusinessTypeBean>>() {
                        @Override
                        public void onResponse(List<BusinessTypeBean> result) {
                            // A null or empty result keeps the previous mList and dialog
                            // unchanged.
                            if (!CheckUtil.isEmpty(result)) {
                                // A fresh list replaces the old one, so a repeated load does not
                                // append duplicates.
                                mList = new ArrayList<>();
                                // Entries with an empty businessName are left out of the dialog's
                                // list and of mList, so their indexes match.
                                List<String> list = new ArrayList<String>();
                                for (int i = 0; i < result.size(); i++) {
                                    if (i < result.size()) {
                                        if (!CheckUtil.isEmpty(result.get(i).businessName)) {
                                            list.add(result.get(i).businessName);
                                            mList.add(result.get(i));
                                        }

                                    }
                                }
                                // Example: for results [A, unnamed, B] the dialog shows A and B
                                // and mList holds A and B, so checking row 1 selects B.
                                mSelectDialog = DialogManager.getInstance().creatSelectDialog(RegisterActivity.this, getString(R.string.title_select_type), list, true);
                            }
                        }
                    });
        }
    }

    private void setOnListener() {
        // Each watcher below recomputes one flag from the whole current text after every edit and
        // then reruns updateSubmit, so the button follows the fields live.
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as filled here; submit trims the text before its own
                // checks.
                flagMobile = !TextUtils.isEmpty(s.toString());
                updateSubmit();
            }
        });
        mEtContract.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                flagName = !TextUtils.isEmpty(s.toString());
                updateSubmit();
            }
        });
        mEtMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                flagMail = !TextUtils.isEmpty(s.toString());
                updateSubmit();
            }
        });
        mTvType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The type row counts as chosen whenever its trimmed text differs from this
                // literal; the setText in the dialog's confirm callback is what fires this
                // watcher.
                flagType = !s.toString().trim().equals("请选择经营类型");
                updateSubmit();
            }
        });


    }

    /**
     * Uses the darker colour and makes the button clickable and enabled only when all four flags
     * are true; otherwise it uses the lighter colour and disables it, so taps on the button are
     * not delivered.
     */
    private void updateSubmit() {
        LogUtils.d("submit:" + flagMobile + "," + flagName + "," + flagMail + "," + flagType);
        if (flagMobile && flagName && flagMail && flagType) {
            mTvSubmit.setBackgroundColor(getResources().getColor(R.color.color_506dff));
            mTvSubmit.setClickable(true);
            mTvSubmit.setEnabled(true);
        } else {
            mTvSubmit.setBackgroundColor(getResources().getColor(R.color.color_9bacff));
            mTvSubmit.setClickable(false);
            mTvSubmit.setEnabled(false);
        }
    }

    private void initProtocol() {
        String rawStr = getString(R.string.txt_protocol);
        SpannableString sp = new SpannableString(rawStr);
        //设置protocol
        sp.setSpan(new NoLineClickSpan(12, false, this, getResources().getColor(R.color.color_506dff)), 5, rawStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(sp);
        // Without LinkMovementMethod the TextView would not pass taps on to the span.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
    }


    @Override
    public void loadData() {
        // The business-type request is issued here, so the type dialog is unavailable until it
        // returns.
        initBusinessTypeList();
    }


    @OnClick({R.id.tv_submit, R.id.tv_type})
    void setListener(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_type:
                // A null dialog means the list request was skipped, is still pending, failed, or
                // returned nothing.
                if (CheckUtil.isEmpty(mSelectDialog)) {
                    CommonUtils.showToast(R.string.server_error);
                } else {
                    if (!mSelectDialog.isShowing()) {
                        mSelectDialog.show();
                    }
                    // The result listener is set again on every tap of the type row.
                    mSelectDialog.setResultListener(new SelectDialog.ResultListener() {
                        @Override
                        public void confirmClik(boolean[] status) {
                            // Only the first checked row is taken; with nothing checked, the
                            // selection and the type text stay as they were.
                            for (int i = 0; i < status.length; i++) {
                                if (status[i]) {
                                    mBusinessTypeBean = mList.get(i);
                                    mTvType.setText(mBusinessTypeBean.businessName);
                                    break;
                                }
                            }
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    private void submit() {
        final String mobile = mEtMobile.getText().toString().trim();
        String name = mEtContract.getText().toString().trim();
        String mail = mEtMail.getText().toString().trim();
        final String type = mTvType.getText().toString().trim();
        // All checks and the request are skipped when isFastDoubleClick reports a repeated tap.
        if (!CommonUtils.isFastDoubleClick()) {
            // Checks run in the order name, mobile, email, type; the first failure shows its toast
            // and returns, so later fields are not checked.
            if (CheckUtil.isEmpty(name)) {
                CommonUtils.showToast(R.string.tip_null_name);
                return;
            }
            if (!TelephoneUtils.isMobile(mobile)) {
                CommonUtils.showToast(R.string.toast_moible);
                return;
            }
            if (!CommonUtils.isEmail(mail)) {
                CommonUtils.showToast(R.string.toast_mail_error);
                return;
            }
            // Type text still equal to the select-type title means no type has been picked.
            if (type.equals(getString(R.string.title_select_type))) {
                CommonUtils.showToast(R.string.tip_type);
                return;
            }
            // mBusinessTypeBean supplies the business id and name sent with the form fields.
            JyAPIUtil.jyApi.dadaRegister(new RequestDadaBean(name, mobile, mail, mBusinessTypeBean.businessId, mBusinessTypeBean.businessName))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<String>(this) {
                        @Override
                        public void onResponse(String result) {
                            Dialog dialogSuccess = DialogManager.getInstance().creatConfirmDialog(RegisterActivity.this, R.string.tip_success_reg)
                                    .setConfirmText("好的")
                                    .hideCancleButton()
                                    .setConfirmClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(RegisterActivity.this, OtherDistributionListActivity.class);
                                            // With FLAG_ACTIVITY_CLEAR_TOP, if
                                            // OtherDistributionListActivity is already in the
                                            // task, the activities above it, this screen included,
                                            // are finished.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);

                                        }
                                    });
                            dialogSuccess.show();
                        }

                        @Override
                        public boolean onError(ErrorResponseBean errorResponseBean) {
                            // Error code 400001 gets a dialog whose confirm button opens
                            // BindDadaActivity; any other error gets a failure dialog with only a
                            // confirm button.
                            if (errorResponseBean.code == 400001) {
                                Dialog dialog = DialogManager.getInstance().creatConfirmDialog(RegisterActivity.this, R.string.tip_registered)
                                        .setConfirmText(R.string.to_bind)
                                        .setConfirmClick(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent(RegisterActivity.this, BindDadaActivity.class));
                                            }
                                        });
                                dialog.show();
                            } else {
                                Dialog dialogSuccess = DialogManager.getInstance().creatConfirmDialog(RegisterActivity.this, R.string.tip_reg_false)
                                        .setConfirmText("好的")
                                        .hideCancleButton();
                                dialogSuccess.show();
                            }
                            return true;
                        }
                    });

        }

    }

}
