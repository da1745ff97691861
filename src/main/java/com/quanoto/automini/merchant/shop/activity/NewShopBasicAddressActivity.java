/*
 * Extends the shop address editor so the title bar's right action checks the two address fields
 * and saves them directly. rightClick shows a toast when either field is blank and closes without
 * a request when both texts equal the values the screen opened with. Otherwise it runs checkCity
 * if needed and then updateInfo. updateInfo sends the merchant code, the coordinates in mLongitude
 * and mLatitude, and the region names held in mBean, after first writing the trimmed detail text
 * into mBean. jump packs the address parts and the check flag into a Bundle.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.UpdateShopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewShopBasicAddressActivity extends ShopBasicAddressActivity {

    @Override
    protected void rightClick() {
        // Blankness is tested on trimmed text, so a field holding only spaces counts as empty and
        // shows the sucess_adress toast.
        if (!TextUtils.isEmpty(location_address.getText().toString().trim()) &&
                !TextUtils.isEmpty(detail_address.getText().toString().trim())) {
            // The change test uses the untrimmed text, so adding only a trailing space counts as a
            // change and triggers a save.
            if (!location_address.getText().toString().equals(oldLocationAddress) ||
                    !detail_address.getText().toString().equals(oldDetailAddress)) {
                // checkCity is called only when mIsNeedCheckDada is set, and updateInfo runs right
                // after it in either case without reading any result from it.
                if (mIsNeedCheckDada) {
                    checkCity();
                }
                updateInfo();
            } else {
                finish();
            }
        } else {
            CommonUtils.showToast(R.string.sucess_adress);
        }
    }

    //更新商店地址
    private void updateInfo() {
        UpdateShopBean mUpDateBean = new UpdateShopBean();
        mUpDateBean.setBusinessNum(BaseContext.getInstance().getUserInfo().getMerchantCode());
        mUpDateBean.setLongitude(mLongitude);
        mUpDateBean.setLatitude(mLatitude);
        // Province, city and county come from mBean; the address is the detail text as edited.
        mBean.setAddress(detail_address.getText().toString().trim());
        // Province, city and county names are sent as mBean already holds them; this method does
        // not reread them from the screen.
        mUpDateBean.setProvinceName(mBean.getProvince());
        mUpDateBean.setCityName(mBean.getCity());
        mUpDateBean.setCountyName(mBean.getRaion());
        mUpDateBean.setAddress(mBean.getAddress());

        Gson gson = new Gson();
        String route = gson.toJson(mUpDateBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), route);
        JyAPIUtil.jyApi.updateShopBasic(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopDetailUpdateBean>(this) {
                    @Override
                    public void onResponse(ShopDetailUpdateBean decodeBean) {
                        CommonUtils.showToast(R.string.common_save_success);
                        finish();
                    }
                });
    }

    /**
     * 页面跳转
     *
     * @param activity
     */
    public static void jump(Activity activity, String locationAddress, String detailAddress, String longitude,
                            String latitude, String province, String city, String district, boolean isNeedCheckDada) {
        // Coordinates travel as strings alongside the address parts, and the check flag is stored
        // as a boolean under is_need_check_dada.
        Intent intent = new Intent(activity, NewShopBasicAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("locationAddress", locationAddress);
        bundle.putString("detailAddress", detailAddress);
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("district", district);
        bundle.putBoolean("is_need_check_dada", isNeedCheckDada);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


}
