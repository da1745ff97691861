/*
 * Declares the same members as IShopDetailsPresenter, for the shop-info screen; ShopInfoPresenter
 * implements it against an IShopInfoView.
 */
package com.quanoto.automini.merchant.shop.presenter;

import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;

import java.util.List;

public interface IShopInfoPresenter {
    void onStart();

    void getShopDetail();

    void getVariableParameter();

    void updateShopDetail();

    void onClick(int veiwId);


    void setBusinessHours(BusinessHoursBean mBusinessHours);

    void setShopIntroduce(String introduce);

    void setSpecialService(List<SelectShopDetailsBean> mSpecialServiceDatas);

    void setServiceAreaMark(String mark);

    void setServiceArea(String area);
}
