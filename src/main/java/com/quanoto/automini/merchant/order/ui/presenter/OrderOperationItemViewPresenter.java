/*
 * Drives one order list for a fixed order status: it fetches pages of orders through
 * JyAPIUtil.jyApi, hands them to an OrderOperationItemView, and decides when the view should stop
 * offering more pages. pageNo and searchPhone are shared by search, refresh and load-more, so
 * load-more continues from the page number the last response reported, filtered by the last
 * searched phone. Order actions and the auto-accept switch each call the server and show a toast,
 * and order actions then re-run onFlash. After releaseView, every view call goes to a do-nothing
 * view instead.
 */
package com.quanoto.automini.merchant.order.ui.presenter;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.bean.AutoTakeOrderResult;
import com.quanoto.automini.merchant.order.bean.OrderItemBean;
import com.quanoto.automini.merchant.order.bean.OrderListResponse;
import com.quanoto.automini.merchant.order.bean.OrderStatus;
import com.quanoto.automini.merchant.order.view.OrderOperationItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class OrderOperationItemViewPresenter implements IOrderOperationItemViewPresenter {
    /**
     * Page number from the latest list response; onLoadMore requests the page after it, so a
     * load-more before any response asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Rows per page for refresh and load-more, and the size every end-of-list check compares
     * against, including the check after the 1000-row search.
     */
    private int pagerSize = 10;
    /**
     * Status filter passed to every list request; it also decides whether a refresh queries the
     * auto-accept switch.
     */
    private Integer orderStatus;

    /**
     * Set to null by releaseView, so callbacks read it only through getOrderGoodsItemView.
     */
    private OrderOperationItemView orderGoodsItemView;

    public OrderOperationItemViewPresenter(OrderOperationItemView orderGoodsItemView, Integer orderStatus) {
        this.orderGoodsItemView = orderGoodsItemView;
        this.orderStatus = orderStatus;
    }

    /**
     * Holds the phone number from the latest onSearch call; a refresh keeps to that customer.
     */
    private String searchPhone = null;

    /**
     * Loads every match for the phone in one request (page 1, up to 1000 rows) and replaces the
     * list through onRefreshFinish. The phone is stored before the request, so later refresh and
     * load-more keep this filter even if the search fails. Example: 37 hits gives 37 != 10 and
     * marks the list fully loaded.
     */
    public void onSearch(String phone) {
        searchPhone = phone;
        //搜索时一次性请求所有数据，只取一页
        JyAPIUtil.jyApi.getOrderList(orderStatus, 1, 1000, phone).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<OrderListResponse<OrderItemBean>>() {
            @Override
            public void onResponse(OrderListResponse<OrderItemBean> result) {
                if (result != null) {
                    // pageNo follows the page the server says it returned, not the page requested,
                    // so the next load-more asks for the page after that one.
                    pageNo = result.pageNo;
                    getOrderGoodsItemView().onRefreshFinish(result.data);
                    //如果返回结果等于每页显示的条数、或者是返回结果中的data中数据不足一页则认为没有更多数据了
                    if (result.totalCount == pagerSize || result.data != null && result.data.size() != pagerSize) {
                        getOrderGoodsItemView().onLoadAll();
                    }
                }
            }

            @Override
            public void onComplete() {
                // Stops the spinner on normal completion; onError does the same on failure, so it
                // stops whether the request succeeds or fails.
                getOrderGoodsItemView().stopRefreshAnim();
            }

            @Override
            public void onError(Throwable e) {
                // ProgressSubscriber handles the error first; the spinner is then stopped here
                // because onComplete is not the path taken on failure.
                super.onError(e);
                getOrderGoodsItemView().stopRefreshAnim();
            }
        });
    }

    @Override
    public void releaseView() {
        // Responses still in flight after this land on the do-nothing view from
        // getOrderGoodsItemView instead of the released one.
        orderGoodsItemView = null;
    }

    @Override
    public void onFlash() {
        // Refresh always restarts at page 1 with pagerSize rows, whatever page was loaded before,
        // of the searched customer after a search.
        JyAPIUtil.jyApi.getOrderList(orderStatus, 1, pagerSize, searchPhone).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<OrderListResponse<OrderItemBean>>() {
            @Override
            public void onResponse(OrderListResponse<OrderItemBean> result) {
                if (result != null) {
                    // Example: a refresh returning 10 rows with totalCount 25 keeps load-more
                    // enabled; 7 rows, or a totalCount of exactly 10, calls onLoadAll.
                    pageNo = result.pageNo;
                    getOrderGoodsItemView().onRefreshFinish(result.data);
                    //如果返回结果等于每页显示的条数、或者是返回结果中的data中数据不足一页则认为没有更多数据了
                    if (result.totalCount == pagerSize || result.data != null && result.data.size() != pagerSize) {
                        getOrderGoodsItemView().onLoadAll();
                    }
                }
            }

            @Override
            public void onComplete() {
                getOrderGoodsItemView().stopRefreshAnim();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getOrderGoodsItemView().stopRefreshAnim();
            }
        });
        //如果是待接单状态，则查询当前自动接单状态
        if (orderStatus == OrderStatus.STATUS_PAYED) {
            // Sent right after the list request and independent of it; when its response arrives,
            // the view's switch is set to the server's state.
            JyAPIUtil.jyApi.queryOrderAutoSwitch().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<AutoTakeOrderResult>(BaseContext.getInstance()) {
                @Override
                public void onResponse(AutoTakeOrderResult result) {
                    if (result != null) {
                        getOrderGoodsItemView().setAcceptOrderCheck(result.state);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page after pageNo with the same status and phone filter, and appends the
        // rows through onLoadMoreFinish instead of replacing the list.
        JyAPIUtil.jyApi.getOrderList(orderStatus, pageNo + 1, pagerSize, searchPhone).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<OrderListResponse<OrderItemBean>>() {
            @Override
            public void onResponse(OrderListResponse<OrderItemBean> result) {
                if (result != null) {
                    pageNo = result.pageNo;
                    getOrderGoodsItemView().onLoadMoreFinish(result.data);
                    //如果返回结果等于每页显示的条数、或者是返回结果中的data中数据不足一页则认为没有更多数据了
                    if (result.totalCount == pageNo * pagerSize || result.data != null && result.data.size() != pagerSize) {
                        // Paging ends when pageNo * pagerSize equals totalCount or a page comes
                        // back short: with pagerSize 10, page 3 with totalCount 30 ends it, as
                        // does page 3 returning 4 rows. A null data list alone does not end it.
                        getOrderGoodsItemView().onLoadAll();
                    }
                }
            }

            @Override
            public void onComplete() {
                getOrderGoodsItemView().stopRefreshAnim();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getOrderGoodsItemView().stopRefreshAnim();
            }
        });
    }

    /**
     * Stays false: a revert in code goes through setAcceptOrderCheck, which detaches the
     * listener, so no onAutoAcceptStatusChange call comes from it to be skipped.
     */
    private boolean ignoreNextSwitchChange = false;

    @Override
    public void onAutoAcceptStatusChange(boolean checked) {
        if (ignoreNextSwitchChange) {
            ignoreNextSwitchChange = false;
            return;
        }
        // The view's switch has already moved; this request either confirms the new position or,
        // on a false state, leads to it being put back.
        JyAPIUtil.jyApi.orderAutoTakeOrder(checked).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<AutoTakeOrderResult>(BaseContext.getInstance()) {
            @Override
            public void onResponse(AutoTakeOrderResult result) {
                if (result != null) {
                    if (!result.state) {
                        CommonUtils.showToast(R.string.autoTakeOrder_failed);
                        // Puts the switch back to its previous position. The view detaches its
                        // listener while setting it, so the revert sends no request.
                        getOrderGoodsItemView().setAcceptOrderCheck(checked ? false : true);
                    } else {
                        if (checked) {
                            CommonUtils.showToast(R.string.autoTakeOrder_set_take);
                        } else {
                            CommonUtils.showToast(R.string.autoTakeOrder_set_hand);
                        }
                        // The analytics event is recorded only after the server accepted the
                        // change, in either direction.
                        UmsAgentUtil.onEvent("a_yundian_order_bt_001");
                    }
                }
            }
        });
    }

    /**
     * Maps type to an action: 1 completes, 2 accepts, 3 cancels; any other value sends no request
     * and leaves the list as it is.
     */
    @Override
    public void updateOrderState(String orderId, int type) {
        switch (type) {
            case 1:
                completeOrder(orderId);
                break;
            case 2:
                takeOrder(orderId);
                break;
            case 3:
                cancelOrder(orderId);
                break;
        }
    }

    /**
     * Each of the three order actions works the same way: call the server, toast success or
     * failure from result.state, then onFlash so the list reloads from page 1.
     */
    public void takeOrder(String id) {
        JyAPIUtil.jyApi.orderTakeOrder(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<AutoTakeOrderResult>(BaseContext.getInstance()) {
            @Override
            public void onResponse(AutoTakeOrderResult result) {
                if (result != null) {
                    LogUtils.i("take order = " + result.state);
                    if (result.state) {
                        CommonUtils.showToast(R.string.take_order_success);
                    } else {
                        CommonUtils.showToast(R.string.take_order_failed);
                    }
                    // Reloads after a failure too, so the list shows whatever state the server now
                    // holds.
                    onFlash();
                }
            }
        });
    }

    /**
     * Same flow as takeOrder, with the refuse toasts.
     */
    public void cancelOrder(String id) {
        JyAPIUtil.jyApi.orderCancelOrder(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<AutoTakeOrderResult>(BaseContext.getInstance()) {
            @Override
            public void onResponse(AutoTakeOrderResult result) {
                if (result != null) {
                    LogUtils.i("take order = " + result.state);
                    if (result.state) {
                        CommonUtils.showToast(R.string.refuse_order_success);
                    } else {
                        CommonUtils.showToast(R.string.refuse_order_failed);
                    }
                    onFlash();
                }
            }
        });
    }

    /**
     * Same flow as takeOrder, with the complete toasts.
     */
    public void completeOrder(String id) {
        JyAPIUtil.jyApi.orderCompleteOrder(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<AutoTakeOrderResult>(BaseContext.getInstance()) {
            @Override
            public void onResponse(AutoTakeOrderResult result) {
                if (result != null) {
                    LogUtils.i("take order = " + result.state);
                    if (result.state) {
                        CommonUtils.showToast(R.string.complete_order_success);
                    } else {
                        CommonUtils.showToast(R.string.complete_order_failed);
                    }
                    onFlash();
                }
            }
        });
    }

    /**
     * While the real view is released, a new do-nothing view is returned on each call, so late
     * callbacks need no null checks.
     */
    public OrderOperationItemView getOrderGoodsItemView() {
        return orderGoodsItemView == null ? new OrderOperationItemView() {
            @Override
            public <T> void onRefreshFinish(List<T> data) {

            }

            @Override
            public <T> void onLoadMoreFinish(List<T> result) {

            }

            @Override
            public void setAcceptOrderCheck(boolean isAutoTakeOrder) {

            }

            @Override
            public void onLoadAll() {

            }

            @Override
            public void stopRefreshAnim() {

            }
        } : this.orderGoodsItemView;
    }
}
