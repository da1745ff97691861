/*
 * Public-field holder for today's order, appointment and visitor counts, turnover as text, and the
 * two app QR code addresses; it has no logic.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;

public class IndexStatistics implements Serializable{
    /**
     * 今日订单数量
     */
    public int todayOrderNum;
    /**
     * 今日产生预约订单
     */
    public int todayAppointOrderNum;
    /**
     * 今日营业额
     */
    public String todayTurnover;
    /**
     * 今日访客人数
     */
    public int todayVisitorNum;
    /**
     * ios app二维码地址
     */
    public String iosAPPQRCode;
    /**
     * android app二维码地址
     */
    public String androidAPPQRCode;



}
