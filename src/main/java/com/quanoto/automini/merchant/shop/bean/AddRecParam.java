/*
 * Carries the merchant code, the activity id, a state, a name and a list of goods for one
 * recommended activity, all through plain accessors. Each GoodsBean pairs a goods id with a sort
 * value that gives its place in the activity. The class does no checks, so the caller fills every
 * field, including each sort value.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

/**
 * Request body of recSave: a recommended activity with its goods in order.
 */
public class AddRecParam {
    private String merchantCode;
    /**
     * 活动id, 新建时为空
     */
    private String activityId;
    private int state;
    private String activityName;
    private List<GoodsBean> goods;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One goods of the activity and its place.
     */
    public static class GoodsBean {
        private String goodsId;
        /**
         * A primitive int, so a GoodsBean whose sort was never set sends 0.
         */
        private int sort;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
