/*
 * One image entry inside an image-text component: the picture address, an optional goods link with
 * its sale type, title and link texts, a sort number, a list position and a title-display flag.
 * All fields are private and are reached only through the getters and setters.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.io.Serializable;

/**
 * 图片项
 */
public class ImageBean implements Serializable {
    /**
     * 图文图片地址
     */
    private String imageUrl;
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 图文标题
     */
    private String imageTitle;
    /**
     * 链接地址
     */
    private String linkUrl;
    /**
     * 链接标题
     */
    private String linkTitle;
    /**
     * 排序编号
     */
    private int sort;
    /**
     * 图片位置
     */
    private int position = -1;
    /**
     * 销售方式
     */
    private String saleType;
    /**
     * 图片项是否展示标题
     */
    private boolean isShowTitle = true;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    /**
     * The parameter is named imageDesc but it is stored in imageTitle, because the class has no
     * separate description field.
     */
    public void setImageTitle(String imageDesc) {
        this.imageTitle = imageDesc;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getSort() {
        return sort;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 商品图片项中，获取商品在图片列表中的位置属性
     */
    public int getPosition() {
        // Returns -1, the field's initial value, until setPosition is called.
        return position;
    }

    /**
     * 商品图片项中，设置商品在图片列表中的位置属性
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getSaleType() {
        return this.saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    /**
     * True by default, so a new item shows its title unless setShowTitle(false) is called.
     */
    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    @Override
    public String toString() {
        // Prints the text fields only; sort, position and the title flag are left out.
        return "ImageBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", imageTitle='" + imageTitle + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkTitle='" + linkTitle + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", saleType='" + saleType + '\'' +
                '}';
    }
}
