package com.quanoto.automini.merchant.miniapp.bean;

public class SetComponentShowResponseBean {

    /**
     * code : 200
     * message : 操作成功
     * data : false
     * timestampDate : 2018-07-23 17:15:49
     * timestamp : 1532337349217
     * detail : null
     */

    public int code;
    public String message;
    /**
     * data is the boolean result. The sample shows false even with code 200.
     */
    public boolean data;
    public String timestampDate;
    public long timestamp;
    public Object detail;
}
