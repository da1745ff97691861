/*
 * Groups three lists of SelectShopDetailsBean entries, for service areas, opening weekdays and
 * feature services. The setters store the given list and the getters return it directly, so caller
 * and bean share one list object. Each list is null until set.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

public class VariableParameterBean {
    private List<SelectShopDetailsBean> serviceArea;
    private List<SelectShopDetailsBean> openWeeks;
    private List<SelectShopDetailsBean> featureServices;

    public List<SelectShopDetailsBean> getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(List<SelectShopDetailsBean> serviceArea) {
        this.serviceArea = serviceArea;
    }

    public List<SelectShopDetailsBean> getOpenWeeks() {
        return openWeeks;
    }

    public void setOpenWeeks(List<SelectShopDetailsBean> openWeeks) {
        this.openWeeks = openWeeks;
    }

    public List<SelectShopDetailsBean> getFeatureServices() {
        return featureServices;
    }

    public void setFeatureServices(List<SelectShopDetailsBean> featureServices) {
        this.featureServices = featureServices;
    }
}
