/*
 * Implements IShopInfoPresenter for the shop-info screen, with less behaviour than
 * ShopDetailsPresenter. getShopDetail() requests the shop info and calls setScopeService() on
 * response. updateShopDetail() posts an AddShopDetailBean as JSON when mShopDetailBean is set,
 * then reports the response flag through IShopInfoView.updateSuccess(). onClick() calls
 * getVariableParameter() for the service-scope and special-service taps while the matching option
 * list is empty. onStart(), getVariableParameter(), the set methods and setScopeService() have
 * empty bodies.
 */
package com.quanoto.automini.merchant.shop.presenter;

import com.google.gson.Gson;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.shop.bean.AddShopDetailBean;
import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopBasicBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.ShopInfoBean;
import com.quanoto.automini.merchant.shop.view.IShopInfoView;
import com.quanoto.automini.merchant.view.SelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopInfoPresenter implements IShopInfoPresenter {

    private IShopInfoView view;

    private ShopBasicBean mShopDetailBean;
    private List<SelectShopDetailsBean> mSpecialServiceDatas = new ArrayList<>();
    private List<String> scopeServicesDatas = new ArrayList<>();
    private List<String> scopeServicesKeys = new ArrayList<>();

    private List<SelectShopDetailsBean> weeks = new ArrayList<>();

    /**
     * Finds the first selected index and stops there; no state is changed.
     */
    SelectDialog.ResultListener mResultListener = new SelectDialog.ResultListener() {
        @Override
        public void confirmClik(boolean[] isSelects) {
            for (int i = 0; i < isSelects.length; i++) {
                if (isSelects[i]) {
                    break;
                }
            }

        }
    };


    public ShopInfoPresenter(IShopInfoView view) {
        this.view = view;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void getShopDetail() {
        JyAPIUtil.jyApi.getShopInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopInfoBean>() {
                    @Override
                    public void onResponse(ShopInfoBean result) {
                        // The response value itself is not read here.
                        setScopeService();// 服务范围
                    }
                });
    }

    @Override
    public void getVariableParameter() {
    }

    @Override
    public void updateShopDetail() {
        // No request is sent while mShopDetailBean is null.
        if (mShopDetailBean != null) {
            // No setter is called on this bean, so the posted JSON holds only the bean's own
            // default values.
            AddShopDetailBean bean = new AddShopDetailBean();

            String content = new Gson().toJson(bean);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), content);
            JyAPIUtil.jyApi.updateShopDetail(requestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<ShopDetailUpdateBean>() {
                        @Override
                        public void onResponse(ShopDetailUpdateBean result) {
                            // The view receives only the update flag from the response.
                            view.updateSuccess(result.isUpdate());
                        }
                    });
        }

    }

    @Override
    public void onClick(int viewId) {
        // Unlike ShopDetailsPresenter, there is no loaded-state check before the switch; other
        // view ids are ignored.
        switch (viewId) {
            case R.id.select_store_scope: // 服务范围
                // size() <= 0 here simply means the list is empty.
                if (scopeServicesKeys.size() <= 0) {
                    getVariableParameter();
                }
                break;
            case R.id.select_special_service:// 特色服务
                if (mSpecialServiceDatas.size() <= 0) {
                    getVariableParameter();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void setBusinessHours(BusinessHoursBean mBusinessHours) {
    }

    @Override
    public void setShopIntroduce(String introduce) {
    }

    @Override
    public void setSpecialService(List<SelectShopDetailsBean> mSpecialServiceDatas) {
    }

    @Override
    public void setServiceAreaMark(String mark) {
    }

    @Override
    public void setServiceArea(String area) {
    }

    private void setScopeService() {

    }


}
