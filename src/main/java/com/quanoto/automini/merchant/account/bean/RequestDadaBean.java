/*
 * Request body with name, mobile, mail and business id and name. All fields are public and filled
 * by the constructor in argument order.
 */
package com.quanoto.automini.merchant.account.bean;

/**
 * 注册达达请求
 */
public class RequestDadaBean {
    public String name;
    public String mobile;
    public String mail;
    /**
     * A long, matching the businessId type of RequestBindDadaBean.
     */
    public long businessId;
    public String businessName;

    public RequestDadaBean(String name, String mobile, String mail, long businessId, String businessName) {
        this.name = name;
        this.mobile = mobile;
        this.mail = mail;
        this.businessId = businessId;
        this.businessName = businessName;
    }
}
