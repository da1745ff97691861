/*
 * Adds the shop's name, town, industry id and industry name, and three phone fields to the
 * location data it inherits from ShopLocationBean. Everything goes through plain getters and
 * setters with no checks, and any field left unset stays null.
 */
package com.quanoto.automini.merchant.shop.bean;

/**
 * Request body of merchantUserAdd (a new shop).
 */
public class CreateShopBean extends ShopLocationBean {
    private String townName;
    private String merchantName;
    private String industryId;
    private String industryName;
    /**
     * phone, storePhone and storeTelephone are three separate values; nothing here ties them
     * together or fills one from another.
     */
    private String phone;
    private String storePhone;
    private String storeTelephone;

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }
}
