/*
 * Holds one window component as read for display: its ids, name, style type and goods list, all
 * exposed through getters. instanceId is the only field that can be set afterwards. Implementing
 * Serializable lets the whole object be written at once, which works only if the goods elements
 * are serializable too.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 橱窗组件实体类
 */
public class ShopWindowBean implements Serializable {
    /**
     * 组件实例id
     */
    private String instanceId;
    /**
     * 橱窗id
     */
    private String windowId;
    /**
     * 橱窗名称
     */
    private String windowName;
    /**
     * 橱窗样式：1 双图，2 单图，3 大图
     */
    private int type;
    /**
     * 橱窗商品列表
     */
    private ArrayList<GoodsOfProActBean> windowGoodVoList;

    public ShopWindowBean() {
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getWindowId() {
        return windowId;
    }

    public String getWindowName() {
        return windowName;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, or null if none was ever set.
     */
    public ArrayList<GoodsOfProActBean> getWindowGoodVoList() {
        return windowGoodVoList;
    }
}
