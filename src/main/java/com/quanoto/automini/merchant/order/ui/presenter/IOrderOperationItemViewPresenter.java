/*
 * Declares the calls an order list presenter answers: recycler refresh and paging, phone search,
 * auto-accept switch changes, order actions, and view release.
 */
package com.quanoto.automini.merchant.order.ui.presenter;

import com.quanoto.automini.merchant.view.XRecycleView;

public interface IOrderOperationItemViewPresenter extends XRecycleView.OnXRecycleListener {
    void onSearch(String phone);//搜索用户的手机号码

    void releaseView();

    void onAutoAcceptStatusChange(boolean checked);//自动接单状态改变

    void updateOrderState(String orderId, int type);// 接单、完成订单、还是关闭订单
}
