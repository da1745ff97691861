/*
 * Pairs one category name with the goods offered under it, as one group of a recommended
 * activity's goods list; each entry is a GoodsOfProActBean.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

/**
 * Goods of one category offered for a recommended activity.
 */
public class GoodsListOfActivityBean {
    /**
     * 分类名称
     */
    private String categoryName;
    /**
     * 该分类下的商品
     */
    private List<GoodsOfProActBean> recommendGoodVoList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the stored list itself, null until set, so edits made through it change this bean.
     */
    public List<GoodsOfProActBean> getRecommendGoodVoList() {
        return recommendGoodVoList;
    }

    public void setRecommendGoodVoList(List<GoodsOfProActBean> recommendGoodVoList) {
        this.recommendGoodVoList = recommendGoodVoList;
    }
}
