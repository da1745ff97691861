/*
 * Holds the server's reply to a window save, which is the saved window's id.
 */
package com.quanoto.automini.merchant.miniapp.bean;

/**
 * 保存橱窗的返回结果
 */
public class ShopWindowSaveResultBean {
    /**
     * 保存后的橱窗id
     */
    private String windowId;

    public String getWindowId() {
        return windowId;
    }
}
