/*
 * Drives one reservation order list for a fixed status, with the same paging, search and refresh
 * flow as OrderOperationItemViewPresenter but against the reservation endpoints. pageNo and
 * searchPhone are shared by search, refresh and load-more, so load-more continues from the page
 * the last response reported, under the last searched phone. A state change goes to the server in
 * a single request carrying the type code, and is followed by a refresh. The auto-accept switch is
 * read during a refresh of the unconfirmed list and written when the user toggles it. Once
 * releaseView runs, view calls reach a do-nothing view.
 */
package com.quanoto.automini.merchant.order.ui.presenter;

import android.content.Context;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.order.bean.ListReservationOrderItem;
import com.quanoto.automini.merchant.order.bean.OrderListResponse;
import com.quanoto.automini.merchant.order.bean.ReservationStatus;
import com.quanoto.automini.merchant.order.bean.ReservationUpdateOrderRequest;
import com.quanoto.automini.merchant.order.view.OrderOperationItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ReservationOrderOperationItemViewPresenter implements IOrderOperationItemViewPresenter {

    /**
     * Page number from the latest list response; onLoadMore requests the page after it.
     */
    private int pageNo = 1;
    /**
     * Rows per refresh or load-more page, and the size the end-of-list checks compare against.
     */
    private int pagerSize = 10;
    /**
     * Cleared by releaseView; callbacks read it only through getOrderGoodsItemView.
     */
    private OrderOperationItemView orderGoodsItemView;
    /**
     * Status filter for every list request; RESERVATION_NONE_CONFIRMED also turns on the
     * auto-accept query during refresh.
     */
    private final Integer orderStatus;
    private Context mContext;


    public ReservationOrderOperationItemViewPresenter(OrderOperationItemView orderGoodsItemView, Integer orderStatus, Context context) {

        this.orderGoodsItemView = orderGoodsItemView;
        this.orderStatus = orderStatus;
        this.mContext = context;

    }

    /**
     * Holds the phone number from the latest onSearch call; a refresh keeps to that customer.
     */
    private String searchPhone = null;
    //一个标识，是否搜索的时候在搜素
    private boolean isSearchList = false;

    @Override
    public void onSearch(String phone) {
        // Stored before the request, so later refresh and load-more use this phone filter even if
        // the search fails.
        searchPhone = phone;
        //数据请求一次性请求上来，不再区分页码
        JyAPIUtil.jyApi.getReservationOrderList(orderStatus, 1, 1000, phone).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<OrderListResponse<ListReservationOrderItem>>() {
            @Override
            public void onResponse(OrderListResponse<ListReservationOrderItem> result) {
                if (result != null) {
                    // Example: a search matching 23 reservations comes back as one page; 23 != 10,
                    // so onLoadAll ends paging.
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
                // Together with onError below, this stops the spinner whether the search succeeds
                // or fails.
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
     * While the view is released, a new do-nothing view is returned, so responses that arrive
     * after releaseView are dropped instead of throwing.
     */
    public OrderOperationItemView getOrderGoodsItemView() {
        return orderGoodsItemView == null ? new OrderOperationItemView() {
            @Override
            public <T> void onRefreshFinish(List<T> data) {
            }

            @Override
            public void setAcceptOrderCheck(boolean isAutoTakeOrder) {

            }

            @Override
            public <T> void onLoadMoreFinish(List<T> result) {
            }

            @Override
            public void onLoadAll() {

            }


            @Override
            public void stopRefreshAnim() {

            }
        } : this.orderGoodsItemView;
    }

    @Override
    public void onFlash() {
        // Refresh resets to page 1 with pagerSize rows, of the searched customer after a search.
        JyAPIUtil.jyApi.getReservationOrderList(orderStatus, 1, pagerSize, searchPhone).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<OrderListResponse<ListReservationOrderItem>>() {
            @Override
            public void onResponse(OrderListResponse<ListReservationOrderItem> result) {
                if (result != null) {
                    // Example: 10 rows with totalCount 42 keeps load-more enabled; 6 rows, or a
                    // totalCount of exactly 10, calls onLoadAll.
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

        //这里如果是刷新时候，当前状态在待处理界面那么调用这个接口，查询待处理界面时候有自动接单这个功能

        if (orderStatus == ReservationStatus.RESERVATION_NONE_CONFIRMED) {
            // Sent alongside the list request, so the two responses may arrive in either order.
            autoTakeOrderQuery();
        }

    }

    @Override
    public void onLoadMore() {
        JyAPIUtil.jyApi.getReservationOrderList(orderStatus, pageNo + 1, pagerSize, searchPhone).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<OrderListResponse<ListReservationOrderItem>>() {
            @Override
            public void onResponse(OrderListResponse<ListReservationOrderItem> result) {
                if (result != null) {
                    pageNo = result.pageNo;
                    getOrderGoodsItemView().onLoadMoreFinish(result.data);
                    //如果返回结果等于每页显示的条数、或者是返回结果中的data中数据不足一页则认为没有更多数据了
                    if (result.totalCount == pageNo * pagerSize || result.data != null && result.data.size() != pagerSize) {
                        // Paging stops once pageNo * pagerSize equals totalCount or a page comes
                        // back short: page 5 with totalCount 50, or page 2 returning 3 rows, both
                        // end it.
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

        // The view's switch has already moved; this only tries to store the new position, and
        // reservationTakeOrderSetOnAndOff puts it back if the server answers with a false state.
        reservationTakeOrderSetOnAndOff(checked);

    }


    /**
     * The type is sent to the server as it is, with no local check. Locally, 1 and 2 pick the
     * complete and accept toasts, and every other value picks the refuse toast.
     */
    @Override
    public void updateOrderState(String orderId, int type) {
        JyAPIUtil.jyApi.updateReservationOrderState(orderId, type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ReservationUpdateOrderRequest>() {
                    @Override
                    public void onResponse(ReservationUpdateOrderRequest result) {
                        // Any non-null response, success or failure, ends with onFlash so the list
                        // shows the server's current state; a null result skips both the toast and
                        // the reload.
                        if (result != null) {
                            //更新状态
                            if (result.state) {
                                //判断type, 完成订单为1,接单为2，关闭订单为3
                                if (type == 1) {
                                    CommonUtils.showToast(R.string.complete_order_success);
                                } else if (type == 2) {
                                    CommonUtils.showToast(R.string.take_order_success);
                                } else {
                                    CommonUtils.showToast(R.string.refuse_order_success);
                                }
                            } else {//失败
                                if (type == 1) {
                                    CommonUtils.showToast(R.string.complete_order_failed);
                                } else if (type == 2) {
                                    CommonUtils.showToast(R.string.take_order_failed);
                                } else {
                                    CommonUtils.showToast(R.string.refuse_order_failed);
                                }
                            }
                            //更新界面
                            onFlash();
                        }
                    }

                    // Error handling is left to ProgressSubscriber, and the list is not refreshed
                    // when the request fails.
                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        return super.onError(errorResponseBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void releaseView() {
        // Later responses go to the do-nothing view from getOrderGoodsItemView.
        orderGoodsItemView = null;
    }

    /**
     * 预约单查询自动接单状态
     */
    public void autoTakeOrderQuery() {
        // Reads the reservation auto-accept state and sets the view's switch to it; a null result
        // leaves the switch unchanged.
        JyAPIUtil.jyApi.autoTakeReservationOrderStateQuery().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ReservationUpdateOrderRequest>() {
                    @Override
                    public void onResponse(ReservationUpdateOrderRequest result) {
                        if (result != null) {
                            LogUtils.i("预约单自动接单状态 result.state = " + result.state);
                            getOrderGoodsItemView().setAcceptOrderCheck(result.state);
                        }
                    }

                    // A failure is left to ProgressSubscriber and keeps the switch where it was.
                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        return super.onError(errorResponseBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 预约单自动接单设置开关
     * @param orderSwitch 是否开启自动接单
     */
    public void reservationTakeOrderSetOnAndOff(final boolean orderSwitch) {
        // On success, shows a toast for the new mode and records the analytics event. On a false
        // state, it puts the switch back to the opposite of orderSwitch before showing the failure
        // toast.
        JyAPIUtil.jyApi.setAutoTakeReservationOrderState(orderSwitch).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ReservationUpdateOrderRequest>() {
                    @Override
                    public void onResponse(ReservationUpdateOrderRequest result) {
                        if (result != null) {
                            LogUtils.i("预约单自动接单设置开关是否成功 result.state = " + result.state);
                            if (result.state) {
                                if (orderSwitch) {
                                    CommonUtils.showToast(R.string.autoTakeOrder_set_take);
                                } else {
                                    CommonUtils.showToast(R.string.autoTakeOrder_set_hand);
                                }
                                UmsAgentUtil.onEvent("a_yundian_yuyue_bt_001");
                            } else {
                                // The view detaches its listener while putting the switch back,
                                // so the change this produces does not trigger another request.
                                getOrderGoodsItemView().setAcceptOrderCheck(orderSwitch ? false : true);
                                CommonUtils.showToast(R.string.autoTakeOrder_failed);
                            }
                        }
                    }

                    // A request error goes only to ProgressSubscriber; the switch is put back only
                    // for a response with a false state.
                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        return super.onError(errorResponseBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


}
