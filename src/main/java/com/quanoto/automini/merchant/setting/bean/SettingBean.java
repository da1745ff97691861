/*
 * Holds the shop's settings data as plain fields with one getter and setter each. The values are
 * stored as given, all as strings apart from the single boolean flag, with no checks or
 * conversion.
 */
package com.quanoto.automini.merchant.setting.bean;

/**
 * @usage 店铺信息设置界面
 */

public class SettingBean {
    private String expireTime;
    private String comboName;
    private String merchantCode;
    private String merchantName;
    private String businessPhone;
    private String onlineQRCode;
    private String telephone;

    /**
     * Boolean field, so its getter follows the bean is-prefix convention and is named
     * isIfAccredit.
     */
    private boolean ifAccredit;

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getComboName() {
        return comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getOnlineQRCode() {
        return onlineQRCode;
    }

    public void setOnlineQRCode(String onlineQRCode) {
        this.onlineQRCode = onlineQRCode;
    }

    public boolean isIfAccredit() {
        return ifAccredit;
    }

    public void setIfAccredit(boolean ifAccredit) {
        this.ifAccredit = ifAccredit;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
