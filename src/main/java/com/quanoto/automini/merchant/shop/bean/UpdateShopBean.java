/*
 * Carries the fields of a shop update on top of the inherited location: number, name, per-person
 * spend, images, phones, introduction, feature services, opening weeks, the 24-hour flag, and
 * opening and closing times. The flag and the times use boxed types rather than primitives, which
 * lets them stay null.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

/**
 * Request body of updateShopBasic for a partial update: unset fields stay null and Gson leaves them out.
 */
public class UpdateShopBean extends ShopLocationBean {
    /**
     * 商铺编号
     */
    private String businessNum;
    /**
     * 商铺名称
     */
    private String merchantName;
    /**
     * 人均消费
     */
    private String perConsumption;
    /**
     * 图片地址, 逗号分隔
     */
    private String businessImg;
    /**
     * Both phone fields are single strings, as they are in ShopUpdateRequestBean.
     */
    private String phone;
    private String telephone;
    /**
     * 商铺介绍
     */
    private String introduce;
    /**
     * 特色服务
     */
    private List<Integer> featureServices;
    /**
     * 营业日
     */
    private List<String> openingWeeks;
    /**
     * 是否24小时营业
     */
    private Boolean is24Hours;
    /**
     * Times are split into hour and minute, e.g. 09:30 gives openingTimeHours 9 and
     * openingTimeMinute 30; nothing here checks the ranges or that closing comes after opening.
     */
    private Integer openingTimeHours;
    private Integer openingTimeMinute;
    private Integer closingTimeHours;
    private Integer closingTimeMinute;

    public String getBusinessNum() {
        return businessNum;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPerConsumption() {
        return perConsumption;
    }

    public void setPerConsumption(String perConsumption) {
        this.perConsumption = perConsumption;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<Integer> getFeatureServices() {
        return featureServices;
    }

    /**
     * SelectShopDetailsBean codes are strings, so filling this list needs Integer.parseInt on each
     * code, e.g. "3" becomes 3, and a code that is not a number throws NumberFormatException.
     */
    public void setFeatureServices(List<Integer> featureServices) {
        this.featureServices = featureServices;
    }

    public List<String> getOpeningWeeks() {
        return openingWeeks;
    }

    /**
     * Week codes stay strings, so SelectShopDetailsBean codes can be added as they are.
     */
    public void setOpeningWeeks(List<String> openingWeeks) {
        this.openingWeeks = openingWeeks;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean while it is unset throws
     * NullPointerException.
     */
    public Boolean getIs24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(Boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    /**
     * The same holds for all four time getters: each returns null when unset, and unboxing that
     * null throws.
     */
    public Integer getOpeningTimeHours() {
        return openingTimeHours;
    }

    public void setOpeningTimeHours(Integer openingTimeHours) {
        this.openingTimeHours = openingTimeHours;
    }

    public Integer getOpeningTimeMinute() {
        return openingTimeMinute;
    }

    public void setOpeningTimeMinute(Integer openingTimeMinute) {
        this.openingTimeMinute = openingTimeMinute;
    }

    public Integer getClosingTimeHours() {
        return closingTimeHours;
    }

    public void setClosingTimeHours(Integer closingTimeHours) {
        this.closingTimeHours = closingTimeHours;
    }

    public Integer getClosingTimeMinute() {
        return closingTimeMinute;
    }

    public void setClosingTimeMinute(Integer closingTimeMinute) {
        this.closingTimeMinute = closingTimeMinute;
    }
}
