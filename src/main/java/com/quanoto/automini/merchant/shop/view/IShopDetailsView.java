/*
 * Contract for a shop-details screen that a presenter drives: it reports update success, displays
 * shop introduction, special services, business hours and service scope as text, opens editors for
 * those fields with their current values and selectable options, and shows a selection dialog that
 * reports the chosen value through a listener.
 */
package com.quanoto.automini.merchant.shop.view;

import com.quanoto.automini.merchant.shop.bean.BusinessHoursBean;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.view.SelectDialog;

import java.util.List;

public interface IShopDetailsView {
    void updateSussess(boolean isSuccess);

    void setShopIntroduce(String introduce);

    void setSpecialService(String services);

    void setBusinessHours(String hours);

    void intoShopIntroduce(String shopIntroduce);

    void intoSpecialService(List<String> specialService, List<SelectShopDetailsBean> selectShopDetailsBeans);

    void intoBusinessHours(BusinessHoursBean businessHoursBean, List<SelectShopDetailsBean> selectShopDetailsBeans);

    void setScopeServices(String services);

    void showSelectDialog(String merchantId);

    void setSelectDialog(List<String> selectTimeList, SelectDialog.ResultListener resultListener);
}
