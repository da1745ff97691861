/*
 * Lets a user review and edit shop details, then submit them to create a merchant record. The
 * screen is seeded from the UserInfo passed as the result extra. Edits flow back into the views
 * and into the phone, address and coordinate fields through a name dialog, an industry picker
 * filled from the server, or child screens whose results arrive in onActivityResult. confirm
 * validates the shown text, builds a CreateShopBean from the edited state or the original
 * UserInfo, and submits it; on success it saves the user and opens the main screen. Backing out
 * clears the saved user instead.
 */
package com.quanoto.automini.merchant.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.MainActivity;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DataUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.UserManger;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.mine.bean.MerchantCodeBean;
import com.quanoto.automini.merchant.shop.activity.ShopBasicAddressActivity;
import com.quanoto.automini.merchant.shop.activity.ShopBasicModifyActivity;
import com.quanoto.automini.merchant.shop.bean.CreateShopBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopMapBean;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.ConfirmEditDialog;
import com.quanoto.automini.merchant.view.SelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ChangeShopActivity extends BaseActivity {
    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.shop_name)
    TextView shopNameEt;
    @BindView(R.id.introduce_name)
    TextView tvIntroduceName;
    @BindView(R.id.confirm)
    TextView tvConfirm;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    private Context mContext;
    private UserInfo mUserInfo;
    /**
     * Index of the confirmed industry in industrys; -1 until the picker returns a choice.
     */
    private int selectId = -1;
    private SelectDialog mSelectDialog;
    private List<SelectShopDetailsBean> industrys;
    /**
     * Industry sent on confirm; null until picked, in which case confirm builds one from the
     * UserInfo.
     */
    private SelectShopDetailsBean industry;
    private String longitude, latitude;
    private String telPhone;
    private String phone;
    /**
     * Bundle keys for the values returned by the phone and address editing screens.
     */
    private static final String TEL = "tel";
    private static final String MOBLE = "moble";
    private static final String BEAN = "bean";
    private static final String KEY = "key";
    /**
     * Address picked in the address screen; while null, confirm falls back to the location fields
     * of mUserInfo.
     */
    ShopMapBean bean;
    private String addressCity;
    private String addressDetail;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_change_shop;
    }

    @Override
    public void initViewsAndEvents() {
        // mUserInfo is read here and used unchecked by setViewData, so this screen must be
        // launched with the result extra, as newInstance does.
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("result");
        mContext = this;
    }

    @Override
    public void loadData() {
        setViewData();
    }

    public void setViewData() {
        shopNameEt.setText(mUserInfo.getMerchantName());
        tvIntroduceName.setText(mUserInfo.getIndustryName());
        tvPhone.setText(mUserInfo.getConcatNumer());
        tvAddress.setText(mUserInfo.getMerchantAddress());
        // Empty or null parts become empty strings so the concatenation never contains a literal
        // null; for example, city "A" with no county yields addressCity "A".
        String city = TextUtils.isEmpty(mUserInfo.getCityName()) ? "" : mUserInfo.getCityName();
        String county = TextUtils.isEmpty(mUserInfo.getCountyName()) ? "" : mUserInfo.getCountyName();
        // These seed the values handed to the child edit screens and, unless changed there, the
        // values sent on confirm.
        phone = mUserInfo.getMobilePhone();
        telPhone = mUserInfo.getTelephone();
        addressCity = city + county;
        addressDetail = mUserInfo.getMerchantAddress();
        longitude = mUserInfo.getLongitude();
        latitude = mUserInfo.getLatitude();
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @OnTextChanged(value = R.id.shop_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterNameTextChanged(Editable s) {
    }

    @OnClick(R.id.select_introduce)
    public void selectShoIntroduce(View view) {
        // For user type 1001 with an industry already set, the industry cannot be changed and the
        // tap is ignored.
        if (mUserInfo != null && mUserInfo.getUserType() != null && mUserInfo.getUserType().equals("1001")) {
            if (!TextUtils.isEmpty(mUserInfo.getIndustryId())) {
                return;
            }
        }
        // The picker is built only after the industry list loads; later taps reuse it and restore
        // the last confirmed index.
        if (mSelectDialog == null) {
            getIndustry(true);
        } else {
            if (selectId >= 0) {
                mSelectDialog.setSelect(selectId);
            } else {
                mSelectDialog.setSelect(-1);
            }
            mSelectDialog.show(true);
        }
    }

    @OnClick({R.id.shop_name, R.id.tvAddress, R.id.tvPhone})
    public void setClick(final View view) {
        switch (view.getId()) {
            case R.id.shop_name:
                // The name is edited in a dialog prefilled with the current text. An empty entry
                // shows an error and leaves the dialog open. Otherwise the name is shown, saved to
                // preferences under shopName, the keyboard is closed and the dialog is dismissed.
                final ConfirmEditDialog mDialog = DialogManager.getInstance().creatConfirmEditDialog(mContext, "店铺名称", 20);
                mDialog.getEditCount().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                mDialog.getEditCount().setText(shopNameEt.getText().toString().trim());
                mDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                    @Override
                    public void onFinished(String mAdjustContent) {
                        if (TextUtils.isEmpty(mAdjustContent)) {
                            mDialog.showError(mContext.getString(R.string.shopName));
                        } else {
                            shopNameEt.setText(mAdjustContent);
                            SharedPrefUtil.saveString(mContext, "shopName", mAdjustContent);
                            CommonUtils.closeKeybord(mDialog.getEditCount(), mContext);
                            mDialog.dismiss();
                        }
                    }
                });
                mDialog.setCancleEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.closeKeybord(mDialog.getEditCount(), mContext);
                        mDialog.dismiss();
                    }
                });
                // Cursor placed at the end of the prefilled name.
                mDialog.getEditCount().setSelection(shopNameEt.getText().toString().trim().length());
                mDialog.show();
                CommonUtils.openSoftKeyBoard(mContext);
                break;
            case R.id.tvAddress:
                // Both child screens use request code 1; onActivityResult tells them apart by the
                // TYPE extra instead.
                startActivityForResult(ShopBasicAddressActivity.newIntent(this, addressCity, addressDetail, longitude, latitude, mUserInfo.getProvinceName(), mUserInfo.getCityName(), mUserInfo.getCountyName(), false), 1);
                break;
            case R.id.tvPhone:
                startActivityForResult(ShopBasicModifyActivity.newIntent(this, phone, telPhone), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is acted on, whatever the request code; any other result, such as a
        // cancel, leaves the data unchanged.
        if (resultCode == 200) {
            Bundle mBundle = data.getExtras();
            modifyData(mBundle);
        }

    }

    private void modifyData(Bundle bundle) {
        // TYPE 1 carries contact numbers and TYPE 2 a ShopMapBean address; any other value is
        // ignored.
        switch (bundle.get("TYPE").toString()) {
            //联系方式
            case "1":
                SharedPrefUtil.saveString(ChangeShopActivity.this, "shopPhone", bundle.get(KEY).toString());
                phone = bundle.getString(MOBLE);
                telPhone = bundle.getString(TEL);
                // The mobile number is preferred for display; the landline shows only when no
                // mobile came back, and if both are empty the previous text stays.
                if (!TextUtils.isEmpty(phone)) {
                    tvPhone.setText(phone);
                }
                if (TextUtils.isEmpty(phone) && !TextUtils.isEmpty(telPhone)) {
                    tvPhone.setText(telPhone);
                }
                break;
            //地址
            case "2":
                // Storing the picked bean switches confirm to its location fields instead of those
                // in mUserInfo.
                bean = (ShopMapBean) bundle.getSerializable(BEAN);
                SharedPrefUtil.saveString(ChangeShopActivity.this, "shopAddress", bundle.get(KEY).toString());
                addressDetail = bean.getAddress();
                addressCity = bean.getAddressCity();
                tvAddress.setText(addressDetail);
                longitude = bean.getLongitude();
                latitude = bean.getLatitude();
                break;
        }
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Checks run in order and stop at the first empty field, each with its own toast.
        if (TextUtils.isEmpty(shopNameEt.getText().toString().trim())) {
            CommonUtils.showToast(getString(R.string.shopName), Gravity.CENTER);
            return;
        }
        if (TextUtils.isEmpty(tvIntroduceName.getText().toString().trim())) {
            CommonUtils.showToast(getString(R.string.shopIndustry), Gravity.CENTER);
            return;
        }
        // Without a new pick, the fallback industry carries the stored industry id as its code and
        // the stored industry name as its mark.
        if (industry == null) {
            industry = new SelectShopDetailsBean();
            industry.setCode(mUserInfo.getIndustryId());
            industry.setMark(mUserInfo.getIndustryName());
        }
        if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
            CommonUtils.showToast(getString(R.string.phoneNumber), Gravity.CENTER);
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            CommonUtils.showToast(getString(R.string.shopAddress), Gravity.CENTER);
            return;
        }
        // The local bean shadows the field, and this.bean is the picked address, so all location
        // fields come from one source: the picked address or mUserInfo.
        CreateShopBean bean = new CreateShopBean();
        if (this.bean == null) {
            bean.setLongitude(mUserInfo.getLongitude());
            bean.setLatitude(mUserInfo.getLatitude());
            bean.setProvinceName(mUserInfo.getProvinceName());
            bean.setCityName(mUserInfo.getCityName());
            bean.setCountyName(mUserInfo.getCountyName());
            bean.setTownName(mUserInfo.getMerchantAddress());
        } else {
            bean.setLongitude(this.bean.getLongitude());
            bean.setLatitude(this.bean.getLatitude());
            bean.setProvinceName(this.bean.getProvince());
            bean.setCityName(this.bean.getCity());
            bean.setCountyName(this.bean.getRaion());
            bean.setTownName(this.bean.getAddressCity());
        }
        bean.setMerchantName(shopNameEt.getText().toString().trim());
        bean.setIndustryId(industry.getCode());
        bean.setIndustryName(industry.getName());
        bean.setPhone(mUserInfo.getMobile());
        // phone and telPhone hold the latest values from the contact screen, or the UserInfo ones
        // if they were never edited.
        bean.setStorePhone(phone);
        bean.setStoreTelephone(telPhone);
        bean.setAddress(tvAddress.getText().toString().trim());
        // On success the returned merchant code is stored on the user and setRelevanceMini is set
        // to false before intoMain saves the user and opens the main screen.
        JyAPIUtil.jyApi.merchantUserAdd(mUserInfo.getId(), bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<MerchantCodeBean>(this) {
                    @Override
                    public void onResponse(MerchantCodeBean merchantCodeBean) {
                        mUserInfo.setMerchantCode(merchantCodeBean.getMerchantCode());
                        UserManger.setRelevanceMini(ChangeShopActivity.this, false);
                        intoMain(mUserInfo);
                    }
                });

    }

    private void getIndustry(final boolean isShowDialog) {
        JyAPIUtil.jyApi.getIndustry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<SelectShopDetailsBean>>() {
                    @Override
                    public void onResponse(List<SelectShopDetailsBean> selectShopDetailsBeen) {
                        // The list is kept so picker indices can be mapped back to beans.
                        industrys = selectShopDetailsBeen;
                        mSelectDialog = DialogManager.getInstance().creatSelectDialog(ChangeShopActivity.this, "服务范围", DataUtils.toStrList(selectShopDetailsBeen), true);
                        if (isShowDialog) {
                            mSelectDialog.show();
                        }
                        mSelectDialog.setResultListener(new SelectDialog.ResultListener() {
                            @Override
                            public void confirmClik(boolean[] status) {
                                // Takes the first checked entry; for example, status {false, true,
                                // true} sets selectId to 1 and industry to industrys.get(1). With
                                // none checked, the previous choice stays.
                                for (int i = 0; i < status.length; i++) {
                                    if (status[i]) {
                                        selectId = i;
                                        industry = industrys.get(i);
                                        tvIntroduceName.setText(industry.getName());
                                        break;
                                    }
                                }
                            }
                        });
                    }
                });
    }

    private void intoMain(UserInfo mUserInfo) {
        // Saves the updated user through BaseContext, records its mobile as the last username,
        // then opens the main screen and finishes this one so back does not return here.
        BaseContext.getInstance().saveUserInfo(mUserInfo, true); //保存用户信息
        if (mUserInfo != null) {
            UserManger.setLastUsername(mContext, mUserInfo.getMobile());
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Entry point that supplies the result extra initViewsAndEvents requires.
     */
    public static void newInstance(Activity mActivity, UserInfo result) {
        Intent mIntent = new Intent(mActivity, ChangeShopActivity.class);
        mIntent.putExtra("result", result);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected void onPause() {
        // Closes the soft keyboard, which the name dialog opens, when the screen loses focus.
        CommonUtils.closeSoftKeyBoard(getWindow(), this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Unlike confirm, which saves with true, back passes null and false, so leaving without
        // submitting keeps no user.
        BaseContext.getInstance().saveUserInfo(null, false); //清除用户信息
        super.onBackPressed();
    }
}
