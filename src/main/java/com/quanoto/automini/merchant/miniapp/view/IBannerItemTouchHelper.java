/*
 * Callback for moving a banner item from one list position to another.
 */
package com.quanoto.automini.merchant.miniapp.view;

public interface IBannerItemTouchHelper {

    void onItemMove(int fromPosition, int toPosition);
}
