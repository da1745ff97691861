/*
 * Carries one goods item offered to an activity: its identity, image, display price with unit,
 * sale and stock counters, and a selection flag. Its int codes take the meanings listed on the
 * class, and the bean itself checks none of them.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;

/**
 * A goods offered to activities. saleType 1 buy, 2 appointment; salesState 3 off-shelf, 10 sold out.
 */
public class GoodsOfProActBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsImg;
    /**
     * Price and its unit are held as separate display strings; nothing here parses or formats
     * them.
     */
    private String showPrice;
    private String showPriceUnit;
    /**
     * Any int is accepted; a code other than those named on the class, such as 0 when the field
     * was never set, has no meaning given here.
     */
    private int salesState;
    private int saleType;
    private int goodsType;
    /**
     * Stock and both sale counters read 0 when never set, so 0 cannot tell "none" apart from "not
     * sent".
     */
    private int stock;
    /**
     * 月销量
     */
    private int monthSaleCount;
    /**
     * 销量
     */
    private int salesNumber;
    /**
     * False by default; since the class is Serializable, the flag is serialized along with the
     * other fields and travels with the item.
     */
    private boolean selected;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getShowPriceUnit() {
        return showPriceUnit;
    }

    public void setShowPriceUnit(String showPriceUnit) {
        this.showPriceUnit = showPriceUnit;
    }

    public int getSalesState() {
        return salesState;
    }

    public void setSalesState(int salesState) {
        this.salesState = salesState;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getMonthSaleCount() {
        return monthSaleCount;
    }

    public void setMonthSaleCount(int monthSaleCount) {
        this.monthSaleCount = monthSaleCount;
    }

    public int getSalesNumber() {
        return salesNumber;
    }

    public void setSalesNumber(int salesNumber) {
        this.salesNumber = salesNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
