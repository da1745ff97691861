/*
 * Form screen where the merchant enters an enterprise name, shop id and contact, picks a business
 * type, and submits a binding request. loadData fetches the business types for the current
 * merchant code and builds a selection dialog; the index the user picks maps back into mList. Text
 * watchers on the three inputs and on the type label keep four flags, and the submit button is
 * enabled only while all four are set. submit checks the fields again, sends a
 * RequestBindDadaBean, and on success shows a dialog that leads to OtherDistributionListActivity.
 */
package com.quanoto.automini.merchant.account.activity;

import android.app.Dialog;
import android.content.Intent;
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

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.account.bean.RequestBindDadaBean;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.distribution.activity.OtherDistributionListActivity;
import com.quanoto.automini.merchant.distribution.bean.BusinessTypeBean;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.NoLineClickSpan;
import com.quanoto.automini.merchant.view.SelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BindDadaActivity extends BaseActivity {


    @BindView(R.id.mTitleView)
    CommonTitleView mTitleView;
    @BindView(R.id.et_enterpriseName)
    CleanableEditText mEtEnterpriseName;
    @BindView(R.id.et_shop_id)
    CleanableEditText mEtShopId;
    @BindView(R.id.et_contract)
    CleanableEditText mEtContract;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_web)
    TextView mTvWeb;
    /**
     * Each flag records whether its field currently has content; updateSubmit combines all four
     * with AND.
     */
    boolean flagEnterpriseName;
    boolean flagShopId;
    boolean flagContract;
    boolean flagType;
    private SelectDialog mSelectDialog;
    /**
     * Holds only the types that have a non-empty businessName, in the same order as the dialog
     * labels, so dialog index i always matches mList.get(i).
     */
    List<BusinessTypeBean> mList = new ArrayList<>();
    /**
     * Holds the type picked in the dialog; it stays null until the user confirms a choice, and
     * submit reads its id and name.
     */
    BusinessTypeBean mBusinessTypeBean;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bind;
    }

    /**
     * updateSubmit runs last so the button starts disabled, because all four flags are still
     * false.
     */
    @Override
    public void initViewsAndEvents() {
        initProtocol();
        setOnListener();
        updateSubmit();
    }

    private void setOnListener() {
        mEtEnterpriseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty does not trim, so text of only spaces sets this flag; submit
                // trims and checks again.
                flagEnterpriseName = !TextUtils.isEmpty(s.toString());
                updateSubmit();
            }
        });
        mEtShopId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                flagShopId = !TextUtils.isEmpty(s.toString());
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
                flagContract = !TextUtils.isEmpty(s.toString());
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
                // The type counts as chosen once the trimmed label text differs from the
                // placeholder literal. setText in the dialog callback is what triggers this
                // watcher.
                flagType = !s.toString().trim().equals("请选择经营类型");
                updateSubmit();
            }
        });

    }

    @Override
    public void loadData() {
        initBusinessTypeList();

    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Makes the protocol text from index 5 to the end a coloured click span, leaving the first
     * five characters plain. LinkMovementMethod is needed for the span to receive taps.
     */
    private void initProtocol() {
        String rawStr = getString(R.string.txt_protocol);
        SpannableString sp = new SpannableString(rawStr);
        sp.setSpan(new NoLineClickSpan(12, false, this, getResources().getColor(R.color.color_506dff)), 5, rawStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(sp);
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * With no user or no merchant code, no request is sent; mSelectDialog then stays null, and
     * tapping the type shows the server-error toast.
     */
    private void initBusinessTypeList() {
        if (CheckUtil.isEmpty(BaseContext.getInstance().getUserInfo())||CheckUtil.isEmpty(BaseContext.getInstance().getUserInfo().getMerchantCode()))
            return;
        JyAPIUtil.jyApi.getBusinessTypeList(BaseContext.getInstance().getUserInfo().getMerchantCode()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<BusinessTypeBean>>() {
                    @Override
                    public void onResponse(List<BusinessTypeBean> result) {
                        // A null or empty response leaves the previous mList and dialog in place.
                        if (!CheckUtil.isEmpty(result)) {
                            // Both lists are rebuilt together so their indices line up. Example:
                            // names [A, "", C] give mList [A, C] and labels ["A", "C"], so dialog
                            // index 1 selects C.
                            mList = new ArrayList<>();
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                if (i < result.size()) {
                                    if (!CheckUtil.isEmpty(result.get(i).businessName)) {
                                        mList.add(result.get(i));
                                        list.add(result.get(i).businessName);
                                    }
                                }
                            }
                            mSelectDialog = DialogManager.getInstance().creatSelectDialog(BindDadaActivity.this, getString(R.string.title_select_type), list, true);
                        }
                    }
                });
    }

    private void updateSubmit() {
        // Full colour with clickable and enabled when all four flags are set; otherwise the
        // lighter colour with both turned off.
        if (flagEnterpriseName && flagShopId && flagContract && flagType) {

            mTvSubmit.setBackgroundColor(getResources().getColor(R.color.color_506dff));
            mTvSubmit.setClickable(true);
            mTvSubmit.setEnabled(true);
        } else {
            mTvSubmit.setBackgroundColor(getResources().getColor(R.color.color_9bacff));
            mTvSubmit.setClickable(false);
            mTvSubmit.setEnabled(false);
        }
    }

    /**
     * tv_protocol has no case below, so a tap on it acts only through its click span.
     */
    @OnClick({R.id.tv_type, R.id.tv_protocol, R.id.tv_submit, R.id.tv_web})
    void setListener(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_type:
                // A null dialog means the type list was never loaded, so the user gets an error
                // instead of a selection.
                if (CheckUtil.isEmpty(mSelectDialog)) {
                    CommonUtils.showToast(R.string.server_error);
                    return;
                }
                if (!mSelectDialog.isShowing())
                    mSelectDialog.show();
                // The result listener is attached again on every tap on the type label, after the
                // dialog is shown.
                mSelectDialog.setResultListener(new SelectDialog.ResultListener() {
                    @Override
                    public void confirmClik(boolean[] status) {
                        // Takes the first checked index. Example: status [false, true, false]
                        // selects mList.get(1); if nothing is checked, the previous selection is
                        // kept.
                        for (int i = 0; i < status.length; i++) {
                            if (status[i]) {
                                mBusinessTypeBean = mList.get(i);
                                mTvType.setText(mBusinessTypeBean.businessName);
                                break;
                            }
                        }

                    }
                });
                break;
            case R.id.tv_web:
                String url = "http://newopen.imdada.cn/";
                WebviewActivity.newInstance(BindDadaActivity.this, url, null);
                break;
        }

    }
    /**
     * The fast-double-click guard runs before validation. Empty fields are reported in order
     * (name, shop id, contact) with one toast, and the request goes out only after all checks
     * pass.
     */
    private void submit() {
        final String enterpriseName = mEtEnterpriseName.getText().toString().trim();
        final String shopId = mEtShopId.getText().toString().trim();
        final String contract = mEtContract.getText().toString().trim();
        final String type = mTvType.getText().toString().trim();
        if (CommonUtils.isFastDoubleClick())
            return;
        if (CheckUtil.isEmpty(enterpriseName)) {
            CommonUtils.showToast(R.string.tip_enterprise_null_name);
        } else if (CheckUtil.isEmpty(shopId)) {
            CommonUtils.showToast(R.string.tip_shop_id_null);
        } else if (CheckUtil.isEmpty(contract)) {
            CommonUtils.showToast(R.string.tip_null_name);
        } else {
            // The type check compares against the R.string.title_select_type resource, not against
            // the literal the watcher uses.
            if (type.equals(getString(R.string.title_select_type))) {
                CommonUtils.showToast(R.string.tip_type);
                return;
            }
            // The request is sent only when a user with a merchant code is present; otherwise it
            // returns without a message.
            if (CheckUtil.isEmpty(BaseContext.getInstance().getUserInfo())||CheckUtil.isEmpty(BaseContext.getInstance().getUserInfo().getMerchantCode()))
                return;
            // The shop id, contact and enterprise name are sent trimmed, together with the id and
            // name of the selected type. The response string is not used; any success response
            // leads to the dialog.
            JyAPIUtil.jyApi.bindDada(BaseContext.getInstance().getUserInfo().getMerchantCode(), new RequestBindDadaBean(shopId, contract, enterpriseName, mBusinessTypeBean.businessId, mBusinessTypeBean.businessName)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<String>(this) {
                @Override
                public void onResponse(String result) {
                    // The dialog shows only a confirm button, which navigates onward; it does not
                    // close the dialog or finish the activity itself.
                    Dialog dialogSuccess = DialogManager.getInstance().creatConfirmDialog(BindDadaActivity.this, "您的绑定信息已提交，需1-3个工作日内完成资料审核，请注意查看审核状态").setConfirmText("知道了").hideCancleButton().setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BindDadaActivity.this,OtherDistributionListActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP: if OtherDistributionListActivity is already
                            // in the task, every activity above it, this one included, is closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                    dialogSuccess.show();
                }
            });
        }

    }
}
