/*
 * Serializable record of the logged-in user and their shop. The fields are plain values with
 * getters, and only some of them have setters. CommonHeaders reads id, merchantCode and tokenId
 * from the current instance to build the userId, merchantCode and token headers of every request.
 * Because every field is a String or an int, the whole object can be written with Java
 * serialization, for example into a Bundle.
 */
package com.quanoto.automini.merchant.account;

import java.io.Serializable;

/**
 * 登录用户及其店铺信息
 */
public class UserInfo implements Serializable {

    /**
     * Sent as the userId request header by CommonHeaders when it is not empty.
     */
    private String id;
    private String mobile;
    private String password;
    private String source;
    private int status;
    private String createTime;
    private String updateTime;
    private int gender;
    private String headPath;
    /**
     * Sent as the merchantCode header by CommonHeaders when it is not empty.
     */
    private String merchantCode;
    private String parentId;
    private String deviceId;
    private String appKey;
    private String loginTime;
    /**
     * Sent as the token header; while it is null or empty, CommonHeaders leaves the token header
     * out of requests.
     */
    private String tokenId;
    /**
     * merchantName through telephone have no setters, so outside this class they can only be
     * filled by reflection, for example by a JSON converter building the object.
     */
    private String merchantName;
    private String industryName;
    private String industryId;
    private String concatNumer;
    private String merchantAddress;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String mobilePhone;
    private String telephone;
    /**
     * Coordinates are kept as strings and are not parsed or range-checked here; unlike the shop
     * fields above, they have setters.
     */
    private String longitude;
    private String latitude;
    /**
     * Like the shop fields, this has a getter but no setter.
     */
    private String userType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getConcatNumer() {
        return concatNumer;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getTelephone() {
        return telephone;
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

    public String getUserType() {
        return userType;
    }
}
