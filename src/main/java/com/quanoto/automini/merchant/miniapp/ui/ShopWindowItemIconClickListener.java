/*
 * Callbacks for the icons on a shop-window item, each given the item's list position.
 */
package com.quanoto.automini.merchant.miniapp.ui;

public interface ShopWindowItemIconClickListener {

    void goTop(int position);

    void deleteItem(int position);

    void upDateText(int position);
}
