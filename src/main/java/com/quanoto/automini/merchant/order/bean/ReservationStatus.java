/*
 * Boxed Integer codes for reservation states, from 10 to 40 in steps of ten; RESERVATION_ALL is
 * null and stands for no status filter.
 */
package com.quanoto.automini.merchant.order.bean;

public class ReservationStatus {
    //10：待商家确认；20：已确认；30：确认预约成功；40：已取消；null查询全部订单
    public final static Integer RESERVATION_NONE_CONFIRMED = 10; //待商家确认
    public final static Integer RESERVATION_NONE_PROCESSING = 20; // 20已确认
    public final static Integer RESERVATION_SUCCESS = 30; // 预约成功
    public final static Integer RESERVATION_CANCLE = 40; // 已取消
    public final static Integer RESERVATION_ALL = null; // 查询全部
}
