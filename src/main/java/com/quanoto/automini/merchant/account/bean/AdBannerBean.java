/*
 * Holds one ad banner position: whether it rotates and its list of entries, each with a picture
 * URL, a redirect URL and a title.
 */
package com.quanoto.automini.merchant.account.bean;

import java.util.List;

/**
 * 广告位
 */
public class AdBannerBean {
    /** 是否轮播 */
    private boolean slider;
    /**
     * This stays null when nothing has set it, so callers check it before iterating.
     */
    public List<DetailListBean> detailList;

    public boolean isSlider() {
        return slider;
    }

    public static class DetailListBean {
        public String picUrl;
        public String redirectUrl;
        public String title;
    }
}
