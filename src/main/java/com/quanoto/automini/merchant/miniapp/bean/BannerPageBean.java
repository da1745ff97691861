/*
 * One page of slideshow records: paging counters, an untyped countData value, and the
 * BannerHttpBean entries in data.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.util.List;

public class BannerPageBean {
    /**
     * totalPage : 0
     * pageSize : 0
     * pageNo : 0
     * totalCount : 0
     * data : [{"instanceId":"a","slideShowId":"a","slideShowName":"a","images":[{"picUrl":"a","goodsId":"a","goodsName":"a","goodsType":"a","sort":0}]}]
     * countData : {}
     */

    public String totalPage;
    /**
     * The paging counters are Strings, so callers must parse them before doing any arithmetic.
     */
    public String pageSize;
    public String pageNo;
    public String totalCount;
    public Object countData;
    public List<BannerHttpBean> data;

}
