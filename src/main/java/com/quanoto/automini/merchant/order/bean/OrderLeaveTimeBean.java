/*
 * Carries a single leaveTime value as a primitive long, which defaults to zero.
 */
package com.quanoto.automini.merchant.order.bean;

public class OrderLeaveTimeBean {
   public long leaveTime;

}
