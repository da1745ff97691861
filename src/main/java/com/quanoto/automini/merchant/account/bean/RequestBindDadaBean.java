/*
 * Request body that carries shop id, contract, enterprise name and business id and name. Every
 * field is public and set once by the constructor, so a JSON converter writes all five.
 */
package com.quanoto.automini.merchant.account.bean;

/**
 * 绑定达达请求
 */
public class RequestBindDadaBean {
    public String shopId;
    public String contract;
    public String enterpriseName;
    /**
     * businessId is a long, unlike the String ids elsewhere in this request.
     */
    public long businessId;
    public String businessName;

    public RequestBindDadaBean(String shopId, String contract, String enterpriseName, long businessId, String businessName) {
        this.shopId = shopId;
        this.contract = contract;
        this.enterpriseName = enterpriseName;
        this.businessId = businessId;
        this.businessName = businessName;
    }
}
