package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;

/**
 * One tile of the shop photo grid; the path "addimg" marks the add tile.
 */
public class ShowImgTagBean implements Serializable {
    /**
     * 图片地址
     */
    private String path;
    private int tag;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
