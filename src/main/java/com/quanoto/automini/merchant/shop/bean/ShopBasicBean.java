/*
 * Holds a shop's basic data as returned: name, mobile and landline numbers, address with
 * coordinates, detail address, shop image list and a list of contact phones. It has plain getters
 * and setters with no checks or defaults.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

/**
 * Basic shop data of merchantBrief/initB.
 */
public class ShopBasicBean {
    /**
     * 商铺名称
     */
    private String merchantName;
    /**
     * 手机号
     */
    private String mobilePhone;
    /**
     * 座机
     */
    private String telephone;
    /**
     * 地址
     */
    private String address;
    /**
     * Coordinates are strings, so any numeric use must parse them; a null or empty value fails a
     * parse such as Double.parseDouble.
     */
    private String longitude;
    private String latitude;
    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 商铺图片
     */
    private List<String> shopImgList;
    /**
     * 联系电话
     */
    private List<String> phone;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Sending these images as ShopUpdateRequestBean.businessImg means joining them with commas,
     * e.g. ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
     */
    public List<String> getShopImgList() {
        return shopImgList;
    }

    public void setShopImgList(List<String> shopImgList) {
        this.shopImgList = shopImgList;
    }

    /**
     * This list is separate from mobilePhone and telephone, and nothing here keeps it in step with
     * those two fields.
     */
    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }
}
