/*
 * Request parameters for fetching templates; both flags default to true.
 */
package com.quanoto.automini.merchant.miniapp.bean;

/**
 * 商户请求获取模版列表接口的参数
 */
public class MerchantTemplateRequest {
    public boolean needDetail = true;
    public boolean needExtra = true;
    //模板ID
    public String templateId;


    public MerchantTemplateRequest() {
    }

    /**
     * Sets only templateId, so both flags keep their true defaults.
     */
    public MerchantTemplateRequest(String templateId) {
        this.templateId = templateId;
    }
}
