/*
 * A stored image-text component record: ids, title, merchant code and name, the image list, a
 * title-display flag and creation and update time strings. createTime and updateTime have no
 * accessors, so within this class they are visible only through toString. The five-argument
 * constructor takes the same values as AddImageTextRequest and leaves the merchant and time fields
 * null.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 图文组件实体类
 */
public class ImageTextBean implements Serializable {
    /**
     * 图文id
     */
    private String imageTextId;
    /**
     * 图文标题
     */
    private String imageTextTitle;
    /**
     * 组件实例id
     */
    private String instanceId;
    /**
     * 商户code
     */
    private String merchantCode;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 图文列表
     */
    private List<ImageBean> images;
    /**
     * 是否展示标题
     */
    private int imageTitleShow;
    /**
     * 图文创建时间
     */
    private String createTime;
    /**
     * 图文更新时间
     */
    private String updateTime;

    /**
     * Leaves imageTitleShow at 0 and every other field null.
     */
    public ImageTextBean() {
    }

    /**
     * Keeps the given images list reference instead of copying it.
     */
    public ImageTextBean(String imageTextId, String imageTextTitle, String instanceId, int imageTitleShow, List<ImageBean> images) {
        this.imageTextId = imageTextId;
        this.imageTextTitle = imageTextTitle;
        this.instanceId = instanceId;
        this.imageTitleShow = imageTitleShow;
        this.images = images;
    }

    public String getImageTextId() {
        return imageTextId;
    }

    public void setImageTextId(String imageTextId) {
        this.imageTextId = imageTextId;
    }

    public String getImageTextTitle() {
        return imageTextTitle;
    }

    public void setImageTextTitle(String imageTextTitle) {
        this.imageTextTitle = imageTextTitle;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    /**
     * Boxes the int field, so the getter never returns null even if the value was never set.
     */
    public Integer getImageTitleShow() {
        return imageTitleShow;
    }

    /**
     * Unboxes the Integer argument, so passing null throws NullPointerException and leaves the old
     * value in place.
     */
    public void setImageTitleShow(Integer imageTitleShow) {
        this.imageTitleShow = imageTitleShow;
    }

    @Override
    public String toString() {
        // images is printed through List.toString, which calls ImageBean.toString on each item, so
        // the output also lists each image's address, titles, goods id and sale type; a null list
        // prints as null.
        return "ImageTextBean{" +
                "imageTextId='" + imageTextId + '\'' +
                ", imageTextTitle='" + imageTextTitle + '\'' +
                ", instanceId='" + instanceId + '\'' +
                ", merchantCode='" + merchantCode + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", images=" + images +
                ", imageTitleShow=" + imageTitleShow +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
