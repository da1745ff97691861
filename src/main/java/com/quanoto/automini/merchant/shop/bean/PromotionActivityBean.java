/*
 * Describes one timed promotion as listed: its activity and goods, date and time window, SKU,
 * display and promotion prices, status, per-order limit, remaining stock and sales state. The
 * class is Serializable and every field is a String or an int. PromotionListBean groups these
 * beans by date.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;

/**
 * One timed promotion. status: 1 open, 2 closed, 4 waiting, 5 ended.
 */
public class PromotionActivityBean implements Serializable {
    private String activityId;
    private String goodsId;
    private String goodsName;
    private String imgUrl;
    /**
     * yyyy-MM-dd
     */
    private String date;
    /**
     * No format is stated for these times; ProAddParam sends its times as HH:mm, so copying these
     * over unchanged assumes the same form.
     */
    private String beginTime;
    private String endTime;
    private String skuId;
    private String skuName;
    private String showPrice;
    private String showPriceUnit;
    /**
     * 活动价(元)
     */
    private String currentPrice;
    /**
     * 1 开启 2 关闭 4 待开始 5 已结束
     */
    private int status;
    /**
     * 每单限购
     */
    private int upperLimit;
    /**
     * 剩余库存
     */
    private int remain;
    /**
     * Sales state is an int with no codes listed here, and 0 is also what an unset value reads as.
     */
    private int salesState;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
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

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Any int is stored; codes other than 1, 2, 4 and 5 fall outside the listed states.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An int, while ProAddParam's limit is a double, so copying a ProAddParam value back needs a
     * cast that drops any fraction, e.g. 2.7 becomes 2.
     */
    public int getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    /**
     * Same int form as the limit; an unset remain reads 0, the same value as a promotion with no
     * stock left.
     */
    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getSalesState() {
        return salesState;
    }

    public void setSalesState(int salesState) {
        this.salesState = salesState;
    }
}
