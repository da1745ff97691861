package com.quanoto.automini.merchant.shop.bean;

import java.util.List;

/**
 * The timed promotions of one date (a group of the promotion list).
 */
public class PromotionListBean {
    /**
     * 日期 yyyy-MM-dd
     */
    private String data;
    /**
     * 当天的活动
     */
    private List<PromotionActivityBean> beans;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<PromotionActivityBean> getBeans() {
        return beans;
    }

    public void setBeans(List<PromotionActivityBean> beans) {
        this.beans = beans;
    }
}
