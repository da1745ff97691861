package com.quanoto.automini.merchant.shop.bean;

/**
 * Reply of the shop updates.
 */
public class ShopDetailUpdateBean {
    /**
     * 是否修改成功
     */
    private boolean update;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
