/*
 * Holds one slideshow component instance with its slideshow id and name, the merchant it belongs
 * to, and its list of banner image entries.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.util.List;

public class BannerHttpBean {
    /**
     * instanceId : a
     * slideShowId : a
     * slideShowName : a
     * images : [{"picUrl":"a","goodsId":"a","goodsName":"a","goodsType":"a","sort":"0"}]
     */

    public String instanceId;
    public String slideShowId;
    public String slideShowName;
    public String merchantCode;
    public String merchantName;
    public List<BannerListBean> images;

    /**
     * The fields can only be filled through this constructor, because no no-argument constructor
     * exists, and the images list reference is kept as passed.
     */
    public BannerHttpBean(String instanceId, String slideShowId, String slideShowName, String merchantCode, String merchantName, List<BannerListBean> images) {
        this.instanceId = instanceId;
        this.slideShowId = slideShowId;
        this.slideShowName = slideShowName;
        this.merchantCode = merchantCode;
        this.merchantName = merchantName;
        this.images = images;
    }
}
