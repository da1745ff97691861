/*
 * Shared base for list items: expand flags, a stored height, and an id for restoring state.
 */
package com.quanoto.automini.merchant.order.bean;

public class BaseOpenHelper {
    public Boolean isGoodsListOpen = false;//商品详情是否打开
    public Boolean isDelieveryDetailOpen = false;//配送详情是否打开
    public int goodsListHeight = 0;//商品详情高度
    public String id;//openId或oderId，记录到列表后，便于回到刷新时找到该条数据，恢复状态
}
