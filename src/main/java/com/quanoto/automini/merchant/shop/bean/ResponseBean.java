package com.quanoto.automini.merchant.shop.bean;

/**
 * Common reply of the setting updates (state) and of the promotion delete (result).
 */
public class ResponseBean {
    /**
     * 是否保存成功
     */
    private boolean state;
    /**
     * 是否删除成功
     */
    private boolean result;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
