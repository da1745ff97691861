package com.quanoto.automini.merchant.miniapp.bean;

public class SetComponentShowBean {
    /**
     * instanceId : a
     * isShow : 0
     * templateId : a
     */

    public String instanceId;
    /**
     * 1为显示 0 为隐藏
     */
    public String isShow;
    /**
     * isShow is a String holding 1 or 0, not a boolean.
     */
    public String templateId;
}
