package com.quanoto.automini.merchant.order.bean;

/**
 * <b>功能简述</b>：订单列表的请求参数
 */

public class OrderListRequest {
}
