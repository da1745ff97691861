/*
 * Holds a goods name and its sale price as text, set and read through plain accessors with no
 * checks or conversion.
 */
package com.quanoto.automini.merchant.shop.bean;

/**
 * One goods of a daily promotion list.
 */
public class DailyGoodsBean {
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 售价
     */
    private String salesPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }
}
