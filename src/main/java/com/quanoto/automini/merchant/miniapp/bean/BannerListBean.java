package com.quanoto.automini.merchant.miniapp.bean;

public class BannerListBean {
    /**
     * picUrl : a
     * goodsId : a
     * goodsName : a
     * goodsType : a
     * sort : 0
     */

    public String picUrl;
    public String goodsId;
    public String goodsName;
    public String goodsType;
    public int sort;

    /**
     * Sets only picUrl. goodsId, goodsName and goodsType stay null, and sort stays 0.
     */
    public BannerListBean(String bannerImageUrl) {
        picUrl = bannerImageUrl;
    }
}
