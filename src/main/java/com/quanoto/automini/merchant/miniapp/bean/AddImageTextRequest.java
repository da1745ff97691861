/*
 * Carries what is needed to add an image-text component: its id, title, owning instance id, a
 * title-display flag and the image items. It holds the same five values as the five-argument
 * ImageTextBean constructor but has no merchant or time fields, and it is Serializable so it can
 * be passed as one object.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 图文组件的添加请求类
 */
public class AddImageTextRequest implements Serializable {
    /**
     * 图文ID
     */
    public String imageTextId;
    /**
     * 图文标题
     */
    public String imageTextTitle;
    /**
     * 组件实例id
     */
    public String instanceId;
    /**
     * 是否展示标题
     */
    public int imageTitleShow;
    /**
     * 图文列表
     */
    public List<ImageBean> images;

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here, and
     * a null list stays null.
     */
    public AddImageTextRequest(String imageTextId, String imageTextTitle, String instanceId, int imageTitleShow, List<ImageBean> images) {
        this.imageTextId = imageTextId;
        this.imageTextTitle = imageTextTitle;
        this.instanceId = instanceId;
        this.imageTitleShow = imageTitleShow;
        this.images = images;
    }

    /**
     * Leaves every reference field null and imageTitleShow at 0 until the setters are called.
     */
    public AddImageTextRequest() {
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

    /**
     * imageTitleShow is a plain int, so it is 0 unless set and can never be null.
     */
    public int getImageTitleShow() {
        return imageTitleShow;
    }

    public void setImageTitleShow(int imageTitleShow) {
        this.imageTitleShow = imageTitleShow;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }
}
