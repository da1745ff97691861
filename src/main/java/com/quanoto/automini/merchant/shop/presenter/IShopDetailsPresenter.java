/*
 * Contract for the shop-details presenter, which ShopDetailsPresenter implements. onStart() and
 * the get methods load data, onClick() handles taps by view id, the set methods feed edits back,
 * and updateShopDetail() saves them.
 */
package com.quanoto.automini.merchant.shop.presenter;

import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;

import java.util.List;

public interface IShopDetailsPresenter {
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
