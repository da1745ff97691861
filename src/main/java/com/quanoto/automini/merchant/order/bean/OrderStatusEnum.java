package com.quanoto.automini.merchant.order.bean;

/**
 * <b>功能简述</b>： 订单配送状态，point记录
 */

public enum  OrderStatusEnum {

    /**
     * Order entries come first and reservation entries second, and each group ends with its ALL
     * entry. Reordering them changes ordinal().
     */
    ORDER_STATUS_PAYED,  //  订单 待接单
    ORDER_STATUS_IN_PROGRESS, // 订单 配送中
    ORDER_STATUS_COMPLETE,    // 订单 已完成
    ORDER_STATUS_CANCEL,      // 订单 已取消
    ORDER_STATUS_ALL,         // 订单 全部 无
    RESERVATION_STATUS_PAYED,  // 预约订单 待接单
    RESERVATION_STATUS_IN_PROGRESS, // 预约订单 配送中
    RESERVATION_STATUS_COMPLETE,    // 预约订单 已完成
    RESERVATION_STATUS_CANCEL,      // 预约订单 已取消
    RESERVATION_STATUS_ALL         // 预约订单 全部 无
}
