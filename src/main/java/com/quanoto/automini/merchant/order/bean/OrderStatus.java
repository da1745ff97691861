package com.quanoto.automini.merchant.order.bean;

/**
 * The constants are boxed so STATUS_ALL can be null. Unboxing STATUS_ALL to an int throws
 * NullPointerException.
 */
public class OrderStatus {
    // 10--待付款 20--待接单 30--商家已接单，等待配送员接单 40--已完成 70--未结单 null 查询全部订单
    public final static Integer STATUS_WAITING_PAY = 10; // 待付款
    public final static Integer STATUS_PAYED = 20; // 已付款,待接单
    public final static Integer STATUS_ACCEPT_ORDER = 30; // 已接单，配送中
    public final static Integer STATUS_FINISHED = 40; // 已完成
    public final static Integer STATUS_CANCELED = 70; // 已取消
    public final static Integer STATUS_ALL = null; // 查询全部
}
