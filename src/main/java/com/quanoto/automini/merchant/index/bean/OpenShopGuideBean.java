package com.quanoto.automini.merchant.index.bean;

/**
 * 授权提示
 */

public class OpenShopGuideBean {

    /**
     * hasPublished : true
     * accredit : false
     * decoration : false
     * serverOpen : false
     */

    public boolean hasPublished;
    /**
     * Like hasPublished, each step flag is false until set.
     */
    public boolean accredit;
    public boolean decoration;
    public boolean serverOpen;
}
