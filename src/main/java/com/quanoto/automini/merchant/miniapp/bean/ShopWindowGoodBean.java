/*
 * Carries one category of goods offered for a window. It has getters only, and nothing in the
 * class sets either field.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;

import java.util.List;

/**
 * 橱窗可选商品，按分类分组
 */
public class ShopWindowGoodBean {
    /**
     * 分类名称
     */
    private String categoryName;
    /**
     * 该分类下的商品
     */
    private List<GoodsOfProActBean> windowGoodVoList;

    public String getCategoryName() {
        return categoryName;
    }

    public List<GoodsOfProActBean> getWindowGoodVoList() {
        return windowGoodVoList;
    }
}
