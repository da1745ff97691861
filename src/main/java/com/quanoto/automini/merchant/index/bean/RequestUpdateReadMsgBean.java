/*
 * Carries a single type string and nothing else.
 */
package com.quanoto.automini.merchant.index.bean;

public class RequestUpdateReadMsgBean {
    public String type;
}
