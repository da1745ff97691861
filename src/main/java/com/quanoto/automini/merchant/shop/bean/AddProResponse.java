package com.quanoto.automini.merchant.shop.bean;

/**
 * Reply of the promotion edit: status tells whether the activity was saved.
 */
public class AddProResponse {
    /**
     * 是否修改成功
     */
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
