/*
 * Generic page of results: totals and paging numbers alongside the list of items of type T.
 */
package com.quanoto.automini.merchant.order.bean;

import java.util.List;

public class OrderListResponse<T> {
    public int totalCount;// 总数
    public int pageNo; // 当前页
    public int pageSize; // 每页多少条
    public int totalPage;
    public List<T> data;
}
