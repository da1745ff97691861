/*
 * Lets the merchant edit the shop's mobile and landline numbers and hands them back to the caller
 * as an activity result, and can also save them to the server. The is_update extra picks the mode:
 * newIntent sets it false and jump sets it true. initViewsAndEvents reads it along with the
 * starting numbers, and loadData then puts those numbers into the fields. On save, the title's
 * right button validates the input, sets the result, and either finishes at once or calls
 * updateInfo, which posts the numbers as JSON and finishes on success. isHaveEdited compares the
 * fields with the starting values for the base class's back-navigation hint.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseBackHintActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.UpdateShopBean;
import com.quanoto.automini.merchant.view.CommonTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopBasicModifyActivity extends BaseBackHintActivity {

    private static final String PHONE_NUM = "phoneNum";
    private static final String TEL_NUM = "telNum";
    private static final String IS_UPDATE = "is_update";

    @BindView(R.id.titleView)
    CommonTitleView titleView;
    @BindView(R.id.phone_num)
    EditText phone_num;
    @BindView(R.id.tel_num)
    EditText tel_num;

    private String phoneNum;
    private String telNum;
    private String oldPhoneNum;
    private String oldTelNum;

    /**
     * True only when the screen was opened through jump; saving then also sends the numbers to the
     * server before closing.
     */
    boolean mFlagAPI;

    /**
     * Sets is_update to false, so saving only sets the result and finishes without calling the
     * server.
     */
    public static Intent newIntent(Activity activity,String phoneNum, String telNum) {
        Intent intent = new Intent(activity, ShopBasicModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUM, phoneNum);
        bundle.putString(TEL_NUM, telNum);
        bundle.putBoolean(IS_UPDATE, false);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Starts the screen directly rather than for a result, with is_update true, so saving goes
     * through updateInfo.
     */
    public static void jump(Activity activity, String phoneNum, String telNum) {
        Intent intent = new Intent(activity, ShopBasicModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUM, phoneNum);
        bundle.putString(TEL_NUM, telNum);
        bundle.putBoolean(IS_UPDATE, true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shop_basic_modify;
    }

    @Override
    public void initViewsAndEvents() {
        titleView.setTitleMsg("店铺电话");
        titleView.setRightText(R.string.common_save);
        titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Checks run in order: both fields empty is rejected; a non-empty mobile must be
                // exactly 11 characters; a landline over 13 characters is rejected. For example,
                // mobile "1381234" (7 characters) fails the second check even when the landline is
                // valid.
                if (phone_num.getText().length() == 0 && tel_num.getText().length() == 0) {
                    CommonUtils.showToast("请至少填写一个联系方式");
                } else if (phone_num.getText().length() != 11 && phone_num.getText().length() > 0) {
                    CommonUtils.showToast("填写手机号有误，请重新填写");
                } else if(tel_num.getText().length() > 13){
                    CommonUtils.showToast("座机号码过长，请确认！");
                }else {
                    // When both numbers are filled they are joined with a newline, otherwise the
                    // one that is filled is used; "13812345678" and "010-1234567" give
                    // "13812345678\n010-1234567".
                    String resultPhone;
                    if (phone_num.getText().length() == 0) {
                        resultPhone = tel_num.getText().toString();
                    } else if(tel_num.getText().length() == 0) {
                        resultPhone = phone_num.getText().toString();
                    }else{
                        resultPhone = phone_num.getText().toString() + "\n" + tel_num.getText().toString();
                    }
                    // In update mode the request is asynchronous, so the activity stays open and
                    // finishes only when the request succeeds.
                    setResult(200,
                            ShopBasicInformationActivity.resultIntent(ShopBasicModifyActivity.this, "1"
                                    , resultPhone, phone_num.getText().toString(), tel_num.getText().toString()));
                    if(mFlagAPI){
                        updateInfo();
                        return;
                    }
                    finish();
                }
            }
        });
        // Extras are read here, before loadData runs, so phoneNum and telNum are set by the time
        // loadData fills the fields; both intent builders always attach a bundle, so getExtras
        // does not return null for them.
        Bundle bundle = getIntent().getExtras();
        phoneNum = bundle.getString(PHONE_NUM);
        telNum = bundle.getString(TEL_NUM);
        // The starting values are kept separately so that isHaveEdited can compare against them.
        oldPhoneNum = phoneNum;
        oldTelNum = telNum;
        mFlagAPI = bundle.getBoolean(IS_UPDATE);
    }

    @Override
    public void loadData() {
        // An empty starting number leaves the field blank and shows a hint instead of text.
        if (TextUtils.isEmpty(phoneNum)) {
            phone_num.setHint(R.string.baisc_not_fill);
        } else {
            phone_num.setText(phoneNum);
        }
        // Puts the cursor at the end of any prefilled mobile number.
        phone_num.setSelection(phone_num.getText().length());

        if (TextUtils.isEmpty(telNum)) {
            tel_num.setHint(R.string.baisc_not_fill);
        } else {
            tel_num.setText(telNum);
        }
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    protected boolean isHaveEdited() {
        // Counts as edited when either starting value was empty or differs from the field's
        // current text, so a screen opened with a missing number always counts as edited, even if
        // nothing was typed.
        return TextUtils.isEmpty(oldPhoneNum)||!oldPhoneNum.equals(phone_num.getText().toString())
                ||TextUtils.isEmpty(oldTelNum)||!oldTelNum.equals(tel_num.getText().toString());
    }
    /**
     * 修改基础信息
     */
    private void updateInfo() {
        // The merchant code of the logged-in user identifies which shop is updated.
        UpdateShopBean mBean = new UpdateShopBean();
        mBean.setBusinessNum(BaseContext.getInstance().getUserInfo().getMerchantCode());

        String etMobile = phone_num.getText().toString().trim();
        String etTel = tel_num.getText().toString().trim();
        // Numbers that are blank after trimming are not set, so that bean field keeps its default.
        if (!CheckUtil.isEmpty(etMobile)) {
            mBean.setPhone(etMobile);
        }
        if (!CheckUtil.isEmpty(etTel)) {
            mBean.setTelephone(etTel);
        }

        // The bean is serialized with Gson and sent as a UTF-8 JSON body.
        String json = new Gson().toJson(mBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);

        // Results are observed on the main thread so the toast and finish() run on the UI thread;
        // only onResponse is overridden here, so on failure the screen stays open.
        JyAPIUtil.jyApi.updateShopBasic(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopDetailUpdateBean>(this) {

                    @Override
                    public void onResponse(ShopDetailUpdateBean result) {

                        CommonUtils.showToast(R.string.common_save_success);
                        ShopBasicModifyActivity.this.finish();
                    }
                });
    }
}
