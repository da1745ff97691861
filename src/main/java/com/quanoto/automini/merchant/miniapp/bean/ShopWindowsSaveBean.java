/*
 * Builds the body of a window save request. The caller fills merchant, name, state, style type and
 * goods through setters, and the class has no getters. Each GoodsBean pairs a goods id with its
 * position.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.util.List;

/**
 * 保存橱窗的请求体
 */
public class ShopWindowsSaveBean {
    private String merchantCode;
    private String merchantName;
    private String windowName;
    /**
     * 橱窗状态
     */
    private int state;
    /**
     * 橱窗样式：1 双图，2 单图，3 大图
     */
    private int type;
    /**
     * goods stays null until setGoods is called, and state and type stay 0 until set. A type of 0
     * is outside the documented 1 to 3 styles.
     */
    private List<GoodsBean> goods;

    public ShopWindowsSaveBean() {
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the given list, not a copy, so later edits to it before sending change the request.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * 橱窗中的一个商品，sort 为展示顺序
     */
    public static class GoodsBean {
        private String goodsId;
        private int sort;

        public GoodsBean() {
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
