/*
 * Carries one goods through a promotion edit: its id, name and image, the currently chosen SKU,
 * the activity price and stock, the display price fields, and the SKUs it offers. mSkuStock and
 * mSkuPrice sit beside the other fields and hold the chosen SKU's stock and price on the device.
 * The class and its SkuListBean are both Serializable, so a whole GoodsDetailBean, including its
 * skuList, can go through Java serialization as one object graph.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Promotion data of one goods: the chosen SKU, the activity price and stock, and the SKUs offered.
 */
public class GoodsDetailBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsImg;
    private String skuId;
    private String skuName;
    /**
     * 活动库存
     */
    private Double activityStock;
    /**
     * 活动价
     */
    private String activitySellPrice;
    /**
     * activitySellPrice and activitySellPriceStr are stored independently, so setting one does not
     * update the other.
     */
    private String activitySellPriceStr;
    private String showPrice;
    private String showPriceUnit;
    /**
     * 选中sku的库存 (本地)
     */
    private double mSkuStock;
    /**
     * 选中sku的价格 (本地)
     */
    private String mSkuPrice;
    /**
     * Stays null until set. Each SkuListBean carries its own selected flag, and nothing here keeps
     * that flag in line with skuId above.
     */
    private List<SkuListBean> skuList;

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

    public Double getActivityStock() {
        return activityStock;
    }

    public void setActivityStock(Double activityStock) {
        this.activityStock = activityStock;
    }

    public String getActivitySellPrice() {
        return activitySellPrice;
    }

    public void setActivitySellPrice(String activitySellPrice) {
        this.activitySellPrice = activitySellPrice;
    }

    public String getActivitySellPriceStr() {
        return activitySellPriceStr;
    }

    public void setActivitySellPriceStr(String activitySellPriceStr) {
        this.activitySellPriceStr = activitySellPriceStr;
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

    /**
     * Returns 0.0 until set, because the field is a primitive double. This differs from
     * getActivityStock, which returns null when unset, and unboxing that null into a double throws
     * NullPointerException.
     */
    public double getmSkuStock() {
        return mSkuStock;
    }

    public void setmSkuStock(double mSkuStock) {
        this.mSkuStock = mSkuStock;
    }

    /**
     * The price is kept as text, so any arithmetic with it needs parsing by the caller; it stays
     * null until set.
     */
    public String getmSkuPrice() {
        return mSkuPrice;
    }

    public void setmSkuPrice(String mSkuPrice) {
        this.mSkuPrice = mSkuPrice;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * One SKU of the goods.
     */
    public static class SkuListBean implements Serializable {
        private String skuId;
        private String skuName;
        private String showPrice;
        private String showPriceUnit;
        /**
         * Like showPrice, price is a string, so no number format is enforced here.
         */
        private String price;
        /**
         * A double, so fractional stock is allowed, and an unset stock reads 0.0.
         */
        private double stock;
        /**
         * Nothing here clears the other SKUs when one is set to true, so more than one SkuListBean
         * can be selected at the same time.
         */
        private boolean selected;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getStock() {
            return stock;
        }

        public void setStock(double stock) {
            this.stock = stock;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
