/*
 * Keeps the values of the shop basic information screen between edits: shop name, two numbers,
 * province, city and district, the address strings and the image list. No field is checked or
 * defaulted, so each one stays null until it is set.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

/**
 * The values edited on the shop basic information screen.
 */
public class ShopBasicInformationBean {
    private String shopName;
    private String mobleNumber;
    private String telNumber;
    /**
     * Province, city and district are three separate strings, so a full place needs all three set;
     * nothing here joins them.
     */
    private String province;
    private String city;
    private String district;
    private String requestAddress;
    private String detailAddress;
    private String localize;
    /**
     * Turning this list into ShopUpdateRequestBean.businessImg means joining it with commas, e.g.
     * paths p1 and p2 give "p1,p2", and an empty list gives an empty string.
     */
    private List<String> imgList;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMobleNumber() {
        return mobleNumber;
    }

    public void setMobleNumber(String mobleNumber) {
        this.mobleNumber = mobleNumber;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRequestAddress() {
        return requestAddress;
    }

    public void setRequestAddress(String requestAddress) {
        this.requestAddress = requestAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLocalize() {
        return localize;
    }

    public void setLocalize(String localize) {
        this.localize = localize;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
