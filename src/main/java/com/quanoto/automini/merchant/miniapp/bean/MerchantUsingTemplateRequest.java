/*
 * Flags for a query of the merchant's templates.
 */
package com.quanoto.automini.merchant.miniapp.bean;

/**
 * 商户获取模板请求参数类
 */
public class MerchantUsingTemplateRequest {
    /**
     * 是否需要模板详情信息
     */
    public boolean needDetail;
    /**
     * 是否需要用户对应扩展模板信息
     */
    public boolean needExtra;

    /**
     * Sets both flags to true, which matches the field defaults in MerchantTemplateRequest.
     */
    public MerchantUsingTemplateRequest() {
        this.needDetail = true;
        this.needExtra = true;
    }

    public MerchantUsingTemplateRequest(boolean needDetail, boolean needExtra) {
        this.needDetail = needDetail;
        this.needExtra = needExtra;
    }
}
