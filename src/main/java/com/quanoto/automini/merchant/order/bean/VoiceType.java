package com.quanoto.automini.merchant.order.bean;

/**
 * 语音类型，是指自动播报语音类型
 */

public class VoiceType {
    /**
     * 非自动接单，订单播报
     */
    public final static String VoiceNoAutoNewOrder = "1";

    /**
     * 非自动接单，10分钟提醒
     */
    public final static String VoiceNoAuto10MinuteOrder = "2";

    /**
     * 自动接单，非预约单播报
     */
    public final static String VoiceAutoNewOrder = "3";

    /**
     * 非自动接单，预约单播报
     */
    public final static String VoiceNoAutoNewReservationOrder = "4";

    /**
     * 自动接单，预约单播报
     */
    public final static String VoiceAutoNewReservationOrder = "5";

    /**
     * 快速付款订单播报
     */
    public final static String VoiceQuickPayOrder = "6";

}
