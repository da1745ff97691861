package com.quanoto.automini.merchant.mine.bean;

/**
 * Server reply of merchantUserAdd. Its merchantCode is put on the user info of the new shop.
 */
public class MerchantCodeBean {

    private String merchantCode;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
