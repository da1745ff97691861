/*
 * Gathers the fields entered when a new shop is created: contact number, business hours as
 * separate hour and minute ints, the all-day flag, service scope, introduction, and open weekdays
 * and feature services as lists of strings. Unlike the other hour beans here it is not
 * Serializable and uses primitive ints, so an unset time reads as 0 rather than null, and it has
 * no formatted time getter.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

/**
 * 新增商家Bean
 */

public class AddShopDetailBean {

    /**
     * 客服电话
     */
    private String businessNum;

    /*
     * 是否全天
     */
    private boolean is24Hours;

    /**
     * 营业时
     */
    private int openingTimeHours;

    /**
     * 营业分
     */
    private int openingTimeMinute;

    /**
     * 打烊时
     */
    private int closingTimeHours;

    /**
     * 打烊分
     */
    private int closingTimeMinute;

    /**
     * 服务范围
     */
    private String serviceScope;
    /**
     * 商铺介绍
     */
    private String introduce;


    /**
     * 营业日
     */
    private List<String> openingWeeks;

    /**
     * 服务特色
     */
    private List<String> featureServices;

    public String getBusinessNum() {
        return businessNum;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    /**
     * Boolean getter named isIs24Hours after the is24Hours field; JavaBeans tools derive the
     * property name is24Hours from it.
     */
    public boolean isIs24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    /**
     * The hour and minute fields default to 0, so a value of 0 cannot be told apart from one that
     * was never set.
     */
    public int getOpeningTimeHours() {
        return openingTimeHours;
    }

    public void setOpeningTimeHours(int openingTimeHours) {
        this.openingTimeHours = openingTimeHours;
    }

    public int getOpeningTimeMinute() {
        return openingTimeMinute;
    }

    public void setOpeningTimeMinute(int openingTimeMinute) {
        this.openingTimeMinute = openingTimeMinute;
    }

    public int getClosingTimeHours() {
        return closingTimeHours;
    }

    public void setClosingTimeHours(int closingTimeHours) {
        this.closingTimeHours = closingTimeHours;
    }

    public int getClosingTimeMinute() {
        return closingTimeMinute;
    }

    public void setClosingTimeMinute(int closingTimeMinute) {
        this.closingTimeMinute = closingTimeMinute;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Returns the stored list itself, which is null until setOpeningWeeks is called.
     */
    public List<String> getOpeningWeeks() {
        return openingWeeks;
    }

    public void setOpeningWeeks(List<String> openingWeeks) {
        this.openingWeeks = openingWeeks;
    }

    public List<String> getFeatureServices() {
        return featureServices;
    }

    public void setFeatureServices(List<String> featureServices) {
        this.featureServices = featureServices;
    }
}
