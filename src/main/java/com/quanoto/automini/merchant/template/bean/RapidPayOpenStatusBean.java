/*
 * Response model saying whether quick payment is enabled for template purchase, with the server's
 * code, messages and timestamps.
 */
package com.quanoto.automini.merchant.template.bean;

/**
 * function :模板购中快捷支付的状态
 */
public class RapidPayOpenStatusBean {
    public boolean data; //true为开通了，false为未开通
    public String code;
    public String detail;
    public String message;
    public String timestamp;
    public String timestampDate;
}
