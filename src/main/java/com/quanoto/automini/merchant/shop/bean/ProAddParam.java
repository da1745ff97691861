/*
 * Collects one timed promotion's fields for a create or edit request: the activity, the day and
 * time window, the goods and SKU, the per-order limit and stock, and the promotion and display
 * prices. Every member is a plain getter and setter pair with no checks, so formats and the price
 * unit depend entirely on whoever fills the object.
 */
package com.quanoto.automini.merchant.shop.bean;

/**
 * Request body of proAdd/proEdit. currentPrice holds yuan while edited and cents when sent.
 */
public class ProAddParam {
    private String activityId;
    private String activityName;
    /**
     * yyyy-MM-dd
     */
    private String date;
    /**
     * HH:mm
     */
    private String beginTime;
    /**
     * HH:mm
     */
    private String endTime;
    /**
     * 每单限购
     */
    private double upperLimit;
    /**
     * The SKU id and name travel with goodsId; nothing here checks that the SKU belongs to that
     * goods.
     */
    private String skuId;
    private String skuName;
    private String goodsId;
    /**
     * 活动库存
     */
    private double remain;
    /**
     * 活动价
     */
    private String currentPrice;
    /**
     * promotionShowPrice, showPrice and showPriceUnit are plain display strings, never derived
     * from currentPrice inside this class.
     */
    private String promotionShowPrice;
    private String showPrice;
    private String showPriceUnit;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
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

    public double getUpperLimit() {
        return upperLimit;
    }

    /**
     * Takes a double, while PromotionActivityBean holds an int, so copying that bean's limit in
     * widens it with no loss, e.g. 3 becomes 3.0.
     */
    public void setUpperLimit(double upperLimit) {
        this.upperLimit = upperLimit;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getRemain() {
        return remain;
    }

    /**
     * Uses the same double form as upperLimit; a fractional value is stored as given and nothing
     * here rounds it.
     */
    public void setRemain(double remain) {
        this.remain = remain;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Stores the text unchanged; the yuan-to-cents step belongs to the caller and must run exactly
     * once before sending, e.g. "12.5" yuan becomes "1250" cents, and a second run would give
     * "125000".
     */
    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getPromotionShowPrice() {
        return promotionShowPrice;
    }

    public void setPromotionShowPrice(String promotionShowPrice) {
        this.promotionShowPrice = promotionShowPrice;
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
}
