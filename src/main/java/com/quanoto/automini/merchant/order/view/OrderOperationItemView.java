/*
 * Callbacks that an order-operation list screen receives when a refresh, a load-more or a full
 * load finishes.
 */
package com.quanoto.automini.merchant.order.view;

import java.util.List;

public interface OrderOperationItemView {

    <T> void onRefreshFinish(List<T> data);

    <T> void onLoadMoreFinish(List<T> data);

    void onLoadAll();

    void setAcceptOrderCheck(boolean isChecked);

    void stopRefreshAnim();

}
