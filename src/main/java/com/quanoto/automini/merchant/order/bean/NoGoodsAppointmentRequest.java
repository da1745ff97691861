/*
 * Query fields for appointments by user and merchant; the status and paging fields are boxed, so
 * they may be null.
 */
package com.quanoto.automini.merchant.order.bean;

public class NoGoodsAppointmentRequest {
    public String userPhone;// 用户 手机号
    public String merchantCode;// 商家编号
    public String openId; // 用户唯一编号
    public Integer appointmentStatus;
    public Integer pageNo;
    public Integer pageSize;
}
