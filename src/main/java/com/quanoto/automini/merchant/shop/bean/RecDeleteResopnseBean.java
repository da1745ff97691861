package com.quanoto.automini.merchant.shop.bean;

/**
 * Reply of deleting a recommended activity; the app reads none of it.
 */
public class RecDeleteResopnseBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
