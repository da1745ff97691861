/*
 * Adds the shop number, name, phone, telephone and comma-joined image addresses to the inherited
 * location fields, so a single object carries both the shop's place and its identity.
 */
package com.quanoto.automini.merchant.shop.bean;

/**
 * Request body of updateShopBasic sent by the shop basic information screen.
 */
public class ShopUpdateRequestBean extends ShopLocationBean {
    /**
     * 商铺编号
     */
    private String businessNum;
    /**
     * 商铺名称
     */
    private String businessName;
    /**
     * phone is a single string here, while ShopBasicBean keeps a list of phones, so that list must
     * be reduced to one value before it fits.
     */
    private String phone;
    private String telephone;
    /**
     * 图片地址, 逗号分隔
     */
    private String businessImg;

    public String getBusinessNum() {
        return businessNum;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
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

    public String getBusinessImg() {
        return businessImg;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }
}
