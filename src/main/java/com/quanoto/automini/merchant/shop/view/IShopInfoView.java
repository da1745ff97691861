/*
 * Callback a shop-info screen uses to report whether an update succeeded.
 */
package com.quanoto.automini.merchant.shop.view;

public interface IShopInfoView {
    void updateSuccess(boolean isSuccess);
}
