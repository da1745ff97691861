/*
 * Carries one primitive boolean, so an unset state defaults to false.
 */
package com.quanoto.automini.merchant.order.bean;

/**
 * <b>功能简述</b>： 修改预约订单状态
 */

public class ReservationUpdateOrderRequest {
    public boolean state; // true:接预约
}
