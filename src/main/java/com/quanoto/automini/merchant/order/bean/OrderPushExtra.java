/*
 * Maps push-message extra JSON, whose tradeNotifyType object carries a voiceType string.
 */
package com.quanoto.automini.merchant.order.bean;

/**
 * 推送扩展内容
 */

public class OrderPushExtra {
    //{"tradeNotifyType":{"voiceType":"1"}}
    public OrderPushExtra.ExtraDetail tradeNotifyType;

    public static class ExtraDetail{
        //语音类型
        public String voiceType;
    }
}
