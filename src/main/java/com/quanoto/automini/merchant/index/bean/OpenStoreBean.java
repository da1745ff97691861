/*
 * One tile for OpenStoreAdapter: a drawable resource id and a flag that shows its check mark.
 */
package com.quanoto.automini.merchant.index.bean;

import java.io.Serializable;

public class OpenStoreBean implements Serializable{
    public int img;
    public boolean flag;//是否开启

    public OpenStoreBean(int img,boolean flag) {
        this.img = img;
        this.flag = flag;
    }
}
