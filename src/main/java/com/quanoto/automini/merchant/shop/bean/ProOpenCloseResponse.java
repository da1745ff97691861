package com.quanoto.automini.merchant.shop.bean;

/**
 * Reply of the open/close switch of a timed promotion.
 */
public class ProOpenCloseResponse {
    /**
     * 是否操作成功
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
