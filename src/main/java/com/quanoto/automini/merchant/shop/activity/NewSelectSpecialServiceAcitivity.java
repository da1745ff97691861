/*
 * Extends the special-service picker so the title bar's right action saves the checked services
 * straight to the shop record. rightClick compares the checked ids, joined by
 * DataUtils.listToString, with oldSpecialServices and sets specialServicesChange when they differ.
 * It then calls updateInfo, which posts the checked items' codes as featureServices and closes the
 * screen after a successful response. jump opens the screen with the current selection and the
 * full option list as serializable extras.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DataUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.UpdateShopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewSelectSpecialServiceAcitivity extends SelectSpecialServiceActivity {

    @Override
    protected void rightClick() {
        // specialServicesChange is only ever set to true here and never cleared, and updateInfo
        // below runs whether or not the selection differs.
        if (!oldSpecialServices.equals(DataUtils.listToString(mSelectSpecialServiceAdapter.getCheckedIds()))) {
            specialServicesChange = true;
        }

        updateInfo();
    }

    //更新特色服务
    private void updateInfo() {
        // Only the merchant code and the feature service list are filled in, so this request
        // carries no other shop fields.
        UpdateShopBean mBean = new UpdateShopBean();
        mBean.setBusinessNum(BaseContext.getInstance().getUserInfo().getMerchantCode());
        List<Integer> list = new ArrayList<Integer>();
        for(SelectShopDetailsBean bean:mSelectSpecialServiceAdapter.getCheckeds()){
            // Integer.valueOf throws NumberFormatException for a non-numeric code, which stops the
            // save before any request is built.
            list.add(Integer.valueOf(bean.getCode()));
        }
        mBean.setFeatureServices(list);

        Gson gson = new Gson();
        String route = gson.toJson(mBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), route);
        JyAPIUtil.jyApi.updateShopBasic(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopDetailUpdateBean>(this) {
                    @Override
                    public void onResponse(ShopDetailUpdateBean decodeBean) {
                        CommonUtils.showToast(R.string.common_save_success);
                        // finish is called only from onResponse, so the screen stays open when no
                        // successful response arrives.
                        finish();
                    }
                });
    }

    /**
     * 页面跳转
     *
     * @param mActivity
     */
    public static void jump(Activity mActivity, List<String> specialServices, List<SelectShopDetailsBean> mDatas) {
        Intent mIntent = new Intent(mActivity, NewSelectSpecialServiceAcitivity.class);
        // The casts to Serializable compile for any List, but they throw ClassCastException at run
        // time if the caller's list class is not serializable.
        mIntent.putExtra("specialService", (Serializable) specialServices);
        mIntent.putExtra("data_list", (Serializable) mDatas);
        mActivity.startActivity(mIntent);
    }
}
