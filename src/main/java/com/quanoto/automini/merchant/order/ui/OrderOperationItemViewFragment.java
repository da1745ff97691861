/*
 * Shows one tab of the merchant's order list, bound to an order status passed in as an argument
 * (no argument means all statuses), and turns taps on each row into presenter calls or delivery
 * API requests. initViewsAndEvents builds the list widget, creates the presenter, starts the first
 * refresh and subscribes to string events and push events; the presenter then reports back through
 * onRefreshFinish, onLoadMoreFinish and the other view callbacks. Each refresh seeds two
 * server-time fields. The tick event advances them to drive a fifteen-minute acceptance countdown
 * and a third-party delivery auto-push countdown on the visible rows. setItemViewData tags every
 * row with its holder so those ticks can reach the row and its order.
 */
package com.quanoto.automini.merchant.order.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.Utils.TimeUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.order.bean.BaseOpenHelper;
import com.quanoto.automini.merchant.order.bean.OrderItemBean;
import com.quanoto.automini.merchant.order.bean.OrderStatus;
import com.quanoto.automini.merchant.order.push.OrderRefreshPushEvent;
import com.quanoto.automini.merchant.order.tools.OrderEmptyHelper;
import com.quanoto.automini.merchant.order.ui.presenter.IOrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.presenter.OrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.widget.OrderGoodsItemView;
import com.quanoto.automini.merchant.order.ui.widget.OrderListXRecyclerView;
import com.quanoto.automini.merchant.order.ui.widget.OrderProductListItemView;
import com.quanoto.automini.merchant.order.view.OrderOperationItemView;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.XRecycleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单列表碎片
 */
public class OrderOperationItemViewFragment extends BaseFragment implements OrderOperationItemView, CompoundButton.OnCheckedChangeListener {
    /**
     * 要显示的状态页面
     */
    protected static final String KEY_ORDER_STATUS = "key_order_status";

    /**
     * Action codes for presenter.updateOrderState; the row buttons below pass the literals 1, 2
     * and 3, which match these values.
     */
    public static final int COMPLETE_ORDER = 1;
    public static final int TAKE_ORDER = 2;
    public static final int CANCEL_ORDER = 3;
    /**
     * Switch for automatic order acceptance. Whenever the code sets it, its listener is detached
     * first, so only changes made by the user reach onCheckedChanged.
     */
    @BindView(R.id.orderOpenSwitch)
    SwitchCompat orderOpenSwitch;
    /**
     * Server time in milliseconds for the acceptance countdown. It is copied from the first order
     * of a refresh on the paid page or the all-status page. Each tick event adds 1000, and it
     * stays 0 until the first such refresh, which keeps the countdown off.
     */
    private long serverCurrentAt;
    /**
     * 三方配送的订单的当前时间
     */
    private long mDistributionServerCurrentAt;
    /**
     * Empty container from the layout; the list widget is created in code and added to it in
     * initViewsAndEvents.
     */
    @BindView(R.id.rootLinearLayoutView)
    LinearLayout rootLinearLayoutView;
    /**
     * Built by OrderListXRecyclerView.getView rather than bound from the layout, so it is null
     * until initViewsAndEvents has run.
     */
    XRecycleView xRecycleView;
    /**
     * Initial backing list handed to the list widget; later refreshes replace the adapter's data
     * through setData.
     */
    private List<BaseOpenHelper> list = new ArrayList<>();
    private HashMap<String, Integer> visableHashMap = new HashMap<>();
    /**
     * Created through the overridable initPresenter. Refreshes, countdowns and event handling are
     * gated on it being an OrderOperationItemViewPresenter, so a subclass that returns another
     * type turns those features off.
     */
    protected IOrderOperationItemViewPresenter presenter;

    /**
     * Status this tab shows, or null for the tab that lists every status; the arguments bundle
     * uses -1 for that case.
     */
    private Integer orderStatusPage = null;

    /**
     * Number held while the CALL_PHONE permission request is pending, so
     * onRequestPermissionsResult knows what to dial; it is cleared once the request resolves.
     */
    protected String requestPhoneNumber;

    /**
     * Puts the status under KEY_ORDER_STATUS only when it is non-null. A missing key reads back as
     * -1, which initViewsAndEvents turns into null. The fragment is built through
     * Fragment.instantiate with the application context from BaseContext.
     */
    public static Fragment getInstance(Integer orderStatus) {
        Bundle bundle = new Bundle();
        if (orderStatus != null) {
            bundle.putInt(KEY_ORDER_STATUS, orderStatus);
        }
        return instantiate(BaseContext.getInstance(), OrderOperationItemViewFragment.class.getName(), bundle);
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.item_main_order_operation;
    }

    /**
     * Hook for subclasses to supply another presenter for the same status; this default wires the
     * presenter back to this fragment as its view.
     */
    protected IOrderOperationItemViewPresenter initPresenter(Integer orderStatus) {
        return new OrderOperationItemViewPresenter(this, orderStatus);
    }

    /**
     * Setup order matters. The list must exist before the presenter is attached as its listener,
     * and the presenter must exist before onFlash starts the first load and before the event
     * callbacks can call it.
     */
    @Override
    protected void initViewsAndEvents() {
        // getInt returns -1 when getInstance stored no status. Auto-boxing gives an Integer that
        // is compared by value with the int literal here.
        Integer orderStatus = getArguments().getInt(KEY_ORDER_STATUS, -1);
        if (orderStatus == -1) {
            orderStatus = null;
        }
        orderStatusPage = orderStatus;
        // Final copy so the anonymous event callbacks below can capture the page status.
        final Integer statusOrder = orderStatusPage;
        OrderListXRecyclerView<BaseOpenHelper> orderListXRecyclerView = new OrderListXRecyclerView(getActivity());
        // Every row bind is forwarded to setItemViewData, which reads the item as an
        // OrderItemBean.
        xRecycleView = orderListXRecyclerView.getView(list, R.layout.item_order_list, new OrderListXRecyclerView.SetViewDataCallBack<BaseOpenHelper>() {

            @Override
            public void setViewData(RecyclerView.ViewHolder holder, BaseOpenHelper item, int position) {
                setItemViewData(holder, item, position);
            }
        });
        // The list fills the container in both directions.
        rootLinearLayoutView.addView(xRecycleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        presenter = initPresenter(orderStatus);
        xRecycleView.setOnXRecycleListener(presenter);
        xRecycleView.setEmptyView(OrderEmptyHelper.getEmptyView(getContext(), 2));
        orderOpenSwitch.setOnCheckedChangeListener(this);
        // First load; the results arrive later through onRefreshFinish, which also seeds the
        // server clocks.
        presenter.onFlash();
        // Callbacks run on the main thread, so they can touch views directly; registration is
        // keyed by this fragment.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<String>() {
            @Override
            public void onEvent(String value) {
                // The tick case treats each event as one second that has passed. It updates only
                // the rows currently attached to the RecyclerView and does not rebind the adapter.
                switch (value) {
                    case "update_take_order_count_time":
                        // The acceptance countdown runs only on the paid tab or the all-status
                        // tab, and only after a refresh has set serverCurrentAt above zero.
                        if ((statusOrder == OrderStatus.STATUS_PAYED || statusOrder == null) && presenter instanceof OrderOperationItemViewPresenter
                                && serverCurrentAt > 0) {
                            // Advances the local copy of server time instead of reading the device
                            // clock, so the countdowns stay relative to the server's time.
                            serverCurrentAt += 1000;
                            // Only attached children are walked, so rows scrolled out of view are
                            // handled when they are next bound by setItemViewData.
                            if (xRecycleView.getAdapter().getData() != null && xRecycleView.getAdapter().getData().size() > 0) {
                                for (int i = 0; i < xRecycleView.getRecyclerView().getChildCount(); i++) {
                                    View recyclerViewItem = xRecycleView.getRecyclerView().getChildAt(i);
                                    if (recyclerViewItem == null) {
                                        // A null child returns from the whole callback, so the
                                        // delivery countdown block below is also skipped for this
                                        // tick.
                                        return;
                                    }
                                    // The tag was set in setItemViewData; rows not bound through
                                    // it have no tag and are skipped by the null check.
                                    OrderListXRecyclerView.ViewHolder<OrderItemBean> holder = (OrderListXRecyclerView.ViewHolder) recyclerViewItem.getTag();
                                    if (holder != null) {
                                        Button btnOrderAccept = holder.btnOrderAccept;
                                        final OrderItemBean orderItemBean = holder.getData();
                                        // Remaining time is fifteen minutes minus the time since
                                        // payment. Example: paid at 1,000,000 and now 1,300,000
                                        // gives 900,000 − 300,000 = 600,000 ms left, shown through
                                        // TimeUtils.getHs2MMss.
                                        long phaseXin = 15 * 60 * 1000 - (serverCurrentAt - orderItemBean.paySuccessAt);
                                        if (phaseXin >= 0) {
                                            btnOrderAccept.setText("接单" + "(" + "剩余 " + TimeUtils.getHs2MMss(phaseXin) + ")");
                                            // Since each tick removes 1000 ms, exactly one tick
                                            // lands in the range (0, 1000]. That tick schedules a
                                            // reload for the instant the window closes, so the
                                            // list picks up the order's new server state.
                                            if (phaseXin <= 1000 && phaseXin > 0) {
                                                flashAfterTime(phaseXin);
                                            }
                                        } else {
                                            // Once the window has passed, the button falls back to
                                            // the plain accept label with no countdown.
                                            btnOrderAccept.setText(R.string.order_accept_order);
                                        }

                                    }


                                }
                            }
                        }

                        // The delivery countdown runs only on the accepted-order tab or the
                        // all-status tab, and only after onRefreshFinish has set
                        // mDistributionServerCurrentAt.
                        if ((statusOrder == OrderStatus.STATUS_ACCEPT_ORDER || statusOrder == null) && presenter instanceof OrderOperationItemViewPresenter
                                && mDistributionServerCurrentAt > 0) {
                            // Advanced on the same one-second tick as serverCurrentAt,
                            // independently of it.
                            mDistributionServerCurrentAt += 1000;
                            // With no data there are no rows to update, so the callback ends here.
                            if (xRecycleView.getAdapter().getData() == null || xRecycleView.getAdapter().getData().size() <= 0) {
                                return;
                            }
                            for (int i = 0; i < xRecycleView.getRecyclerView().getChildCount(); i++) {
                                View recyclerViewItem = xRecycleView.getRecyclerView().getChildAt(i);
                                if (recyclerViewItem == null) {
                                    return;
                                }
                                OrderListXRecyclerView.ViewHolder<OrderItemBean> holder = (OrderListXRecyclerView.ViewHolder) recyclerViewItem.getTag();
                                if (holder != null) {
                                    TextView distributionCount = holder.mOptionCountTime;
                                    final OrderItemBean orderItemBean = holder.getData();
                                    // A countdown is shown only for third-party delivery with
                                    // auto-push on, no merchant delivery and delivery status 0.
                                    // Every other case hides the countdown text and re-enables
                                    // both manual buttons through setClick.
                                    if(orderItemBean.ifThirdDelivery && orderItemBean.autoPushSwitch && !orderItemBean.ifUseMerchantDelivery){
                                        if (orderItemBean.deliveryStatus==0){
                                            if (orderItemBean.deliveryStatus == 0){
                                                // Time left before the automatic push is
                                                // delayPushTime minutes minus the time since the
                                                // order was taken. Example: delayPushTime 5 is
                                                // 300,000 ms; if 200,000 ms have passed, 100,000 ms
                                                // remain.
                                                long phaseXin = orderItemBean.delayPushTime * 60 * 1000 - (mDistributionServerCurrentAt - orderItemBean.takeOrdeAt);
                                                if (phaseXin >= 0) {
                                                    // In the last two minutes (120,000 ms) both manual
                                                    // buttons are disabled and greyed out. In the
                                                    // example above, 100,000 ms left falls inside this
                                                    // range; 240,000 ms left would keep them active.
                                                    if (phaseXin <= 2 * 60 * 1000) {
                                                        holder.mOptionSelf.setEnabled(false);
                                                        holder.mLayoutDadaBtn.setEnabled(false);
                                                        // Recoloring needs an activity for resources, so it
                                                        // is skipped when CheckUtil.isEmpty reports none.
                                                        if (!CheckUtil.isEmpty(getActivity())){
                                                            holder.mOptionSelf.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_999999_btn));
                                                            holder.mOptionSelf.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                                                            holder.mLayoutDadaBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_999999_btn));
                                                            holder.mOptionDada.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                                                            holder.mOptionCountTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                                                        }
                                                    } else {
                                                        holder.mOptionSelf.setEnabled(true);
                                                        holder.mLayoutDadaBtn.setEnabled(true);
                                                        // Outside the last two minutes the buttons stay
                                                        // usable; setClick also restores their active colors
                                                        // after any earlier greying.
                                                        setClick(holder, orderItemBean.orderId);
                                                    }

                                                    // The countdown text is updated on every tick,
                                                    // whether or not the buttons are locked.
                                                    distributionCount.setText(TimeUtils.getHs2MMss(phaseXin) + "后自动下发");

                                                    // As with acceptance, the one tick that lands within
                                                    // the final second schedules a reload when the push
                                                    // is due.
                                                    if (phaseXin <= 1000 && phaseXin > 0) {
                                                        flashAfterTime(phaseXin);
                                                    }

                                                } else {
                                                    // When the delay has run out, the countdown is
                                                    // hidden and the manual buttons stay available.
                                                    distributionCount.setVisibility(View.GONE);
                                                    setClick(holder, orderItemBean.orderId);
                                                }

                                            }else {
                                                distributionCount.setVisibility(View.GONE);
                                                setClick(holder, orderItemBean.orderId);
                                            }
                                        }else {
                                            distributionCount.setVisibility(View.GONE);
                                            setClick(holder, orderItemBean.orderId);
                                        }

                                    }else {
                                        distributionCount.setVisibility(View.GONE);
                                        setClick(holder, orderItemBean.orderId);
                                    }

                                }


                            }
                        }

                        break;
                    // Only the paid tab reloads for this event; other tabs ignore it.
                    case "update_take_order_list":
                        if (statusOrder == OrderStatus.STATUS_PAYED) {
                            if (presenter instanceof OrderOperationItemViewPresenter) {
                                presenter.onFlash();
                            }
                        }
                        break;
                    // Every tab with the default presenter reloads.
                    case "update_all_order_list":
                        if (presenter instanceof OrderOperationItemViewPresenter) {
                            presenter.onFlash();
                        }
                        break;
                }

            }
        });
        // A push notification about orders reloads the tab regardless of which status it shows.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<OrderRefreshPushEvent>() {
            @Override
            public void onEvent(OrderRefreshPushEvent value) {
                if (presenter instanceof OrderOperationItemViewPresenter) {
                    presenter.onFlash();
                }
            }
        });
    }

    /**
     * One-shot RxJava timer: after the given milliseconds it calls presenter.onFlash on the main
     * thread. A delay of 0 reloads on the next main-thread turn. The presenter is checked for null
     * before the reload.
     */
    protected void flashAfterTime(long time) {
        Observable.timer(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (presenter != null) {
                    presenter.onFlash();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


    /**
     * Programmatic changes never reach this method, because the listener is detached around them;
     * the isHidden and isVisible check also ignores changes while the tab is not on screen.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        if (!isHidden() && isVisible()) {
            if (isChecked) {
                // Turning auto-accept on needs confirmation. Outside touches are disabled, so the
                // user must pick confirm or cancel.
                DialogManager.getInstance().creatConfirmDialog(getContext(), R.string.order_dialog_title_take)
                        .setContent(R.string.order_dialog_content_take)
                        .setIsCanceledOnTouchOutside(false)
                        .setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm passes the switch's current state, which is true at this
                                // point, on to the presenter.
                                presenter.onAutoAcceptStatusChange(buttonView.isChecked());
                            }
                        }).setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel flips the switch back with the listener detached, so the revert
                        // does not re-enter this method and open the dialog again.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!buttonView.isChecked());
                        buttonView.setOnCheckedChangeListener(OrderOperationItemViewFragment.this);
                    }
                }).show();
            } else {
                // Turning auto-accept off needs no confirmation and goes straight to the
                // presenter.
                presenter.onAutoAcceptStatusChange(buttonView.isChecked());
            }
        }

    }
    /**
     * This binds the two manual dispatch actions for this order and restores their active colors.
     * It also enables both buttons. The colors are applied only while the fragment is
     * attached to an activity.
     */
    private void setClick(final OrderListXRecyclerView.ViewHolder<OrderItemBean> holder, final String orderId){
        holder.mOptionSelf.setEnabled(true);
        holder.mLayoutDadaBtn.setEnabled(true);
        // setOnClickListener replaces any earlier listener, so calling this on every tick does not
        // pile up handlers. The self button calls submitBusinessDelivery and the other button
        // calls submitThirdDelivery, both for the captured order id.
        holder.mOptionSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBusinessDelivery(orderId);
            }
        });
        holder.mLayoutDadaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitThirdDelivery(orderId);
            }
        });
        if (!CheckUtil.isEmpty(getActivity())){
            holder.mOptionSelf.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_333333_btn));
            holder.mLayoutDadaBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_506dff_btn));
            holder.mOptionDada.setTextColor(getActivity().getResources().getColor(R.color.color_506dff));
            holder.mOptionCountTime.setTextColor(getActivity().getResources().getColor(R.color.color_FF4122));
        }
    }

    /**
     * Binds one order row. It wraps the RecyclerView holder and rebuilds every part of the row:
     * printer icon, goods, customer, delivery section, totals and action buttons. Rows are
     * recycled, so each branch sets both visible and hidden states.
     */
    protected void setItemViewData(RecyclerView.ViewHolder otherHolder, BaseOpenHelper item, int position) {
        final OrderListXRecyclerView.ViewHolder<OrderItemBean> holder = new OrderListXRecyclerView.ViewHolder<OrderItemBean>(otherHolder, (OrderItemBean) item);
        // The tag is how the tick handler in initViewsAndEvents finds this holder and its order
        // among the attached children.
        otherHolder.itemView.setTag(holder);
        if (item != null) {
            final OrderItemBean itemOrder = (OrderItemBean) item;
            if (itemOrder != null) {
                // Status 0 and 1 share the plain printer icon, 2 shows success and 3 shows
                // failure. Any other value leaves whatever icon the recycled row already had.
                if(itemOrder.printerStatus==0){
                    holder.iv_printer.setBackgroundResource(R.mipmap.icon_print);
                }else if(itemOrder.printerStatus==1){
                    holder.iv_printer.setBackgroundResource(R.mipmap.icon_print);
                }else if(itemOrder.printerStatus==2){
                    holder.iv_printer.setBackgroundResource(R.mipmap.icon_print_success);
                }else if(itemOrder.printerStatus==3){
                    holder.iv_printer.setBackgroundResource(R.mipmap.icon_print_failure);
                }
            }
            // A non-null list, even an empty one, shows the count and the expand arrows; a null
            // list shows the generic goods label and hides both arrows.
            if (itemOrder.productInfoList != null) {
                holder.tvOrderGoodsTotal.setText(String.format(getString(R.string.goods_replace_number), itemOrder.productInfoList.size()));
                holder.btnOrderGoodsArrow.setVisibility(View.VISIBLE);
                holder.ivOrderListItemArrow.setVisibility(View.VISIBLE);
            } else {
                holder.tvOrderGoodsTotal.setText(R.string.goods_str);
                holder.btnOrderGoodsArrow.setVisibility(View.GONE);
                holder.ivOrderListItemArrow.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemOrder.shippingModeDec)) {
                holder.tvOrderSendHow.setText(itemOrder.shippingModeDec);
            } else {
                holder.tvOrderSendHow.setText(R.string.unknow_send_type);
            }
            if (itemOrder.shippingMode == 1) {//运送方式图标 1为派送 2为自提
                holder.iv_delivery_type.setImageResource(R.mipmap.icon_jishi);
            } else {
                holder.iv_delivery_type.setImageResource(R.mipmap.icon_ziti);
            }

            // On the paid tab the delivery section is hidden. Other tabs do not set it visible
            // here.
            if (orderStatusPage == OrderStatus.STATUS_PAYED) {
                holder.mDeliveryLayout.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE, so the address button keeps its space in the layout.
            holder.btnOrderUserAddress.setVisibility(View.INVISIBLE);

            if(!CheckUtil.isEmpty(itemOrder.platformName)) {
                holder.mDeliveryName.setText(itemOrder.platformName);
            } else {
                holder.mDeliveryName.setText("");
            }

            // The platform name is hidden for self-pickup, for third-party delivery still waiting
            // to be pushed, on the paid and canceled tabs, for paid or canceled orders, and for
            // third-party-party delivery in status 5. Otherwise it is shown.
            if (itemOrder.shippingMode == 2
                    || (itemOrder.ifThirdDelivery && !itemOrder.ifUseMerchantDelivery&&itemOrder.deliveryStatus==0)
                    || orderStatusPage == OrderStatus.STATUS_PAYED || orderStatusPage == OrderStatus.STATUS_CANCELED
                    || itemOrder.orderStatus == OrderStatus.STATUS_PAYED
                    || itemOrder.orderStatus == OrderStatus.STATUS_CANCELED
                    ||(itemOrder.ifUsethirdPartyDelivery&&itemOrder.deliveryStatus==5)
                    ) {
                holder.mDeliveryName.setVisibility(View.GONE);
            } else {
                holder.mDeliveryName.setVisibility(View.VISIBLE);
            }

            // Third-party branch: applies when either third-party flag is set and the merchant is
            // not delivering. It picks the status text and shows one of the three delivery
            // sections based on deliveryStatus.
            if ((itemOrder.ifThirdDelivery || itemOrder.ifUsethirdPartyDelivery) && !itemOrder.ifUseMerchantDelivery) {

                // With ifUsethirdPartyDelivery the status text comes from statusMsg and is always
                // red, whether or not the message is present.
                if(itemOrder.ifUsethirdPartyDelivery){
                    if(!android.text.TextUtils.isEmpty(itemOrder.statusMsg)) {
                        holder.tvOrderState.setText(itemOrder.statusMsg);
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
                    }else {
                        holder.tvOrderState.setText(R.string.unknow_state);
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
                    }
                }else {
                    // Otherwise the color is chosen by matching orderStatusDec against string
                    // resources: red for the not-service and wait texts, green for in-service,
                    // grey for anything else.
                    if (!TextUtils.isEmpty(itemOrder.orderStatusDec)) {
                        holder.tvOrderState.setText(itemOrder.orderStatusDec);
                        if (itemOrder.orderStatusDec.equals(getString(R.string.not_service_order))) {
                            holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
                        } else if (itemOrder.orderStatusDec.equals(getString(R.string.in_service_order))) {
                            holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_63c42b));
                        } else if (itemOrder.orderStatusDec.equals(getString(R.string.wait_dis))) {
                            holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
                        } else {
                            holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_999999));
                        }
                    } else {
                        holder.tvOrderState.setText(R.string.unknow_state);
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_999999));
                    }

                }

                Log.e("更新订单状态","订单状态："+itemOrder.deliveryStatus);
                // Only the values 0 to 5 are handled. Any other value leaves the option, waiting
                // and detail sections as the recycled row had them.
                switch (itemOrder.deliveryStatus) {
                    case 0:
                        //自动下发

                        holder.mRootDeliveryOption.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryWaiting.setVisibility(View.GONE);
                        holder.mRootDeliveryDetail.setVisibility(View.GONE);
                        holder.mOptionFailReason.setVisibility(View.GONE);
                        holder.mOptionCountTime.setVisibility(View.VISIBLE);

                        // Same countdown as the tick handler, computed at bind time so a freshly
                        // bound row is correct before the next tick arrives.
                        if (itemOrder.ifThirdDelivery && itemOrder.deliveryStatus == 0 && itemOrder.autoPushSwitch){
                            // Before the first refresh mDistributionServerCurrentAt is 0, so the
                            // elapsed time comes out negative and the remaining time is more than
                            // the full delay.
                            long phaseXin = itemOrder.delayPushTime * 60 * 1000 - (mDistributionServerCurrentAt - itemOrder.takeOrdeAt);
                            LogUtils.e("xcsu",""+(mDistributionServerCurrentAt - itemOrder.takeOrdeAt));
                            if (phaseXin >= 0) {
                                if (phaseXin <= 2 * 60 * 1000){
                                    holder.mOptionSelf.setEnabled(false);
                                    holder.mLayoutDadaBtn.setEnabled(false);

                                    // Greying during the last two minutes, as in the tick handler;
                                    // this path reads colors through getActivity directly.
                                    holder.mOptionSelf.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_999999_btn));
                                    holder.mOptionSelf.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));

                                    holder.mLayoutDadaBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_999999_btn));
                                    holder.mOptionDada.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                                    holder.mOptionCountTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));

                                }else {
                                    holder.mOptionSelf.setEnabled(true);
                                    holder.mLayoutDadaBtn.setEnabled(true);

                                    setClick(holder,itemOrder.orderId);
                                }

                                // Countdown text in the form given by TimeUtils.getHs2MMss,
                                // followed by the auto-push suffix.
                                holder.mOptionCountTime.setText(TimeUtils.getHs2MMss(phaseXin) + "后自动下发");

                                if(phaseXin <= 1000 && phaseXin > 0){
                                    flashAfterTime(phaseXin);
                                }
                            } else {
                                // Delay already passed: the countdown is hidden and the manual
                                // buttons are enabled.
                                holder.mOptionCountTime.setVisibility(View.GONE);
                                setClick(holder,itemOrder.orderId);
                            }
                        } else {
                            // No auto-push for this order, so there is no countdown and both
                            // manual buttons are usable.
                            holder.mOptionCountTime.setVisibility(View.GONE);
                            setClick(holder,itemOrder.orderId);
                        }
                        break;
                    // Status 1 shows only the waiting section with the server's tip text.
                    case 1:

                        holder.mRootDeliveryWaiting.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryDetail.setVisibility(View.GONE);
                        holder.mRootDeliveryOption.setVisibility(View.GONE);

                        holder.mDeliveryTip.setText(itemOrder.waitTransporterTakeOrderTip);

                        break;
                    // Status 2 shows the rider's name, phone and accept time; the pickup row stays
                    // hidden.
                    case 2:

                        holder.mRootDeliveryDetail.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryOption.setVisibility(View.GONE);
                        holder.mRootDeliveryWaiting.setVisibility(View.GONE);

                        holder.mDetailName.setText(itemOrder.transporterName);
                        holder.mDetailPhone.setText(itemOrder.transporterPhone);
                        holder.mDetailTime.setText(TimeUtils.getTimeYYDDRRHHmm(itemOrder.transporterTakeOrderAt));
                        holder.mLayoutPick.setVisibility(View.GONE);

                        break;
                    // Status 3 adds the pickup time to the detail section.
                    case 3:

                        holder.mRootDeliveryDetail.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryOption.setVisibility(View.GONE);
                        holder.mRootDeliveryWaiting.setVisibility(View.GONE);

                        holder.mDetailName.setText(itemOrder.transporterName);
                        holder.mDetailPhone.setText(itemOrder.transporterPhone);
                        holder.mDetailTime.setText(TimeUtils.getTimeYYDDRRHHmm(itemOrder.transporterTakeOrderAt));
                        holder.mLayoutPick.setVisibility(View.VISIBLE);
                        holder.mPickTime.setText(TimeUtils.getTimeYYDDRRHHmm(itemOrder.transporterPickUpAt));

                        break;
                    // Status 4 is displayed exactly like status 3.
                    case 4:

                        holder.mRootDeliveryDetail.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryOption.setVisibility(View.GONE);
                        holder.mRootDeliveryWaiting.setVisibility(View.GONE);

                        holder.mDetailName.setText(itemOrder.transporterName);
                        holder.mDetailPhone.setText(itemOrder.transporterPhone);
                        holder.mDetailTime.setText(TimeUtils.getTimeYYDDRRHHmm(itemOrder.transporterTakeOrderAt));
                        holder.mLayoutPick.setVisibility(View.VISIBLE);
                        holder.mPickTime.setText(TimeUtils.getTimeYYDDRRHHmm(itemOrder.transporterPickUpAt));

                        break;
                    // Status 5 shows the manual options again with no countdown, plus the failure
                    // reason when the server sent one.
                    case 5:

                        holder.mRootDeliveryOption.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryDetail.setVisibility(View.GONE);
                        holder.mRootDeliveryWaiting.setVisibility(View.GONE);

                        holder.mOptionCountTime.setVisibility(View.GONE);
                        setClick(holder,itemOrder.orderId);
                        if(!CheckUtil.isEmpty(itemOrder.deliveryFailReason)){
                            holder.mOptionFailReason.setVisibility(View.VISIBLE);
                            holder.mOptionFailReason.setText(itemOrder.deliveryFailReason);
                        }else {
                            holder.mOptionFailReason.setVisibility(View.GONE);
                        }
                        break;
                }

            } else {
                // Orders not handled by a third party show no delivery section; their status text
                // and color follow the same orderStatusDec matching as above.
                holder.mRootDeliveryOption.setVisibility(View.GONE);
                holder.mRootDeliveryWaiting.setVisibility(View.GONE);
                holder.mRootDeliveryDetail.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(itemOrder.orderStatusDec)) {
                    holder.tvOrderState.setText(itemOrder.orderStatusDec);
                    if (itemOrder.orderStatusDec.equals(getString(R.string.not_service_order))) {
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
                    } else if (itemOrder.orderStatusDec.equals(getString(R.string.in_service_order))) {
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_63c42b));
                    } else if (itemOrder.orderStatusDec.equals(getString(R.string.wait_dis))) {
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
                    } else {
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_999999));

                    }
                } else {
                    holder.tvOrderState.setText(R.string.unknow_state);
                    holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }

            // A shipping time of 0 or less counts as unset and shows the default time text.
            if (itemOrder.shippingAt > 0) {
                holder.tvOrderSendTime.setText(TimeUtils.getTimeYYDDRRHHmm(itemOrder.shippingAt));
            } else {
                holder.tvOrderSendTime.setText(R.string.default_time);
            }

            // The cancellation reason row appears only on the canceled tab and only with a
            // non-empty reason; otherwise a divider line is shown in its place.
            if (!TextUtils.isEmpty(itemOrder.cancelStatusDec) && orderStatusPage == OrderStatus.STATUS_CANCELED) {
                holder.llCancelOrder.setVisibility(View.VISIBLE);
                ((TextView) holder.llCancelOrder.getChildAt(1)).setText(itemOrder.cancelStatusDec);
                holder.tvCancelOrderGoneLine.setVisibility(View.GONE);
            } else {
                holder.llCancelOrder.setVisibility(View.GONE);
                holder.tvCancelOrderGoneLine.setVisibility(View.VISIBLE);
            }

            // Delivery orders (shippingMode 1) take the phone from the address record; other modes
            // use reservedPhone. Missing values fall back to "unknown" string resources.
            if (itemOrder.userAddressInfo != null) {
                if (!TextUtils.isEmpty(itemOrder.userAddressInfo.userName)) {
                    holder.tvOrderUserNickName.setText(itemOrder.userAddressInfo.userName);
                } else {
                    holder.tvOrderUserNickName.setText(R.string.unknow_name);
                }
                if (itemOrder.shippingMode == 1) {
                    if (!TextUtils.isEmpty(itemOrder.userAddressInfo.userPhone)) {
                        holder.tvOrderUserMobile.setText(itemOrder.userAddressInfo.userPhone);
                    } else {
                        holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
                    }
                } else if (!TextUtils.isEmpty(itemOrder.reservedPhone)) {
                    holder.tvOrderUserMobile.setText(itemOrder.reservedPhone);
                } else {
                    holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
                }

                if (!TextUtils.isEmpty(itemOrder.userAddressInfo.address)) {
                    if (!TextUtils.isEmpty(itemOrder.distance)) {
                        // The distance string is parsed with Double.valueOf and formatted through
                        // TimeUtils.getMumber2 as a km prefix. A value that does not parse as a
                        // number makes Double.valueOf throw.
                        holder.tvOrderUserAddress.setText("[" + TimeUtils.getMumber2(Double.valueOf(itemOrder.distance)) + "km]" + itemOrder.userAddressInfo.address);
                    } else {
                        holder.tvOrderUserAddress.setText(itemOrder.userAddressInfo.address);
                    }

                } else {
                    holder.tvOrderUserAddress.setText(R.string.unkonw_address);
                }
            } else {
                holder.tvOrderUserNickName.setText(R.string.unknow_name);
                if (itemOrder.shippingMode == 1) {
                    // In this branch userAddressInfo is null, so for delivery orders this check
                    // always fails and the unknown-phone text is shown.
                    if (!CheckUtil.isEmpty(itemOrder.userAddressInfo) && !TextUtils.isEmpty(itemOrder.userAddressInfo.userPhone)) {
                        holder.tvOrderUserMobile.setText(itemOrder.userAddressInfo.userPhone);
                    } else {
                        holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
                    }
                } else if (!TextUtils.isEmpty(itemOrder.reservedPhone)) {
                    holder.tvOrderUserMobile.setText(itemOrder.reservedPhone);
                } else {
                    holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
                }

                holder.tvOrderUserAddress.setText(R.string.unkonw_address);
            }

            //更新商品信息
            if (itemOrder.productInfoList != null && itemOrder.productInfoList.size() > 0) {
                holder.llOrderGoodsDetailLayout.setVisibility(View.VISIBLE);
                holder.llOrderProductList.setVisibility(View.VISIBLE);
                // Keeps child 0 and removes the product rows added by an earlier bind of this
                // recycled view, before rebuilding them.
                holder.llOrderProductList.removeViews(1, holder.llOrderProductList.getChildCount() - 1);
                for (int i = 0; i < itemOrder.productInfoList.size(); i++) {
                    OrderProductListItemView orderGoodsItemView = new OrderProductListItemView(getContext());
                    if (!TextUtils.isEmpty(itemOrder.productInfoList.get(i).spec)) {
                        orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfoList.get(i).productName + "-" + itemOrder.productInfoList.get(i).spec);
                    } else {
                        orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfoList.get(i).productName);
                    }
                    // The undiscounted total is unitPrice × count. Example: unit 10.0 and count 3
                    // give 30.0. A totalPrice of 25.0 shows both 25.0 and 30.0; a totalPrice of
                    // 30.0 shows only the final price and blanks the original.
                    double oriTotalPrice = itemOrder.productInfoList.get(i).unitPrice * itemOrder.productInfoList.get(i).count;
                    if (itemOrder.productInfoList.get(i).totalPrice < oriTotalPrice) {
                        orderGoodsItemView.settvOrderFinalPrice("" + TimeUtils.getMumber2(itemOrder.productInfoList.get(i).totalPrice));
                        orderGoodsItemView.settvOrderOriPrice("" + TimeUtils.getMumber2(oriTotalPrice));
                    } else {
                        orderGoodsItemView.settvOrderOriPrice("");
                        orderGoodsItemView.settvOrderFinalPrice("" + TimeUtils.getMumber2(itemOrder.productInfoList.get(i).totalPrice));
                    }
                    orderGoodsItemView.setTvOrderGoodsQuantity("×" + itemOrder.productInfoList.get(i).count);

                    holder.llOrderProductList.addView(orderGoodsItemView);
                }
                //更新备注信息
                if (!TextUtils.isEmpty(itemOrder.remark)) {
                    ((View) holder.tvOrderGoodsRemarks.getParent()).setVisibility(View.VISIBLE);
                    // The remark's parent view is shown or hidden along with the remark text.
                    holder.tvOrderGoodsRemarks.setText(itemOrder.remark);
                } else {
                    ((View) holder.tvOrderGoodsRemarks.getParent()).setVisibility(View.GONE);
                }
                //更新打包费和配送费
                if (itemOrder.packageFee != null || itemOrder.freight != null) {
                    // Child 1 of the fee block receives the package fee and child 2 the freight.
                    // Each row is shown only when its value is non-null and greater than zero.
                    holder.ll_goods_send_fee.setVisibility(View.VISIBLE);
                    OrderProductListItemView packageFee = (OrderProductListItemView) holder.ll_goods_send_fee.getChildAt(1);
                    OrderProductListItemView sendFee = (OrderProductListItemView) holder.ll_goods_send_fee.getChildAt(2);
                    if (itemOrder.packageFee != null && itemOrder.packageFee > 0) {
                        packageFee.setVisibility(View.VISIBLE);
                        packageFee.settvOrderFinalPrice(TimeUtils.getMumber2(itemOrder.packageFee));
                    } else {
                        packageFee.setVisibility(View.GONE);
                    }
                    if (itemOrder.freight != null && itemOrder.freight > 0) {
                        sendFee.setVisibility(View.VISIBLE);
                        sendFee.settvOrderFinalPrice(TimeUtils.getMumber2(itemOrder.freight));
                    } else {
                        sendFee.setVisibility(View.GONE);
                    }
                } else {
                    holder.ll_goods_send_fee.setVisibility(View.GONE);
                }


                // The zero-duration animators set the arrow rotation at once: -180 when the
                // section is open, 0 when it is closed. This resets recycled arrows to match the
                // order's flags.
                ObjectAnimator anim;
                if (itemOrder.isGoodsListOpen) {
                    holder.llOrderProductList.setVisibility(View.VISIBLE);
                    holder.btnOrderGoodsArrow.setText(R.string.order_item_goods_info_close);
                    anim = ObjectAnimator.ofFloat(holder.ivOrderListItemArrow, "rotation", 0, -180);
                    anim.setDuration(0);
                    anim.start();
                } else {
                    holder.llOrderProductList.setVisibility(View.GONE);
                    holder.btnOrderGoodsArrow.setText(R.string.order_item_goods_info_show);
                    anim = ObjectAnimator.ofFloat(holder.ivOrderListItemArrow, "rotation", -180, 0);
                    anim.setDuration(0);
                    anim.start();
                }

                // The delivery detail container follows isDelieveryDetailOpen, with its arrow
                // rotated the same way.
                if (itemOrder.isDelieveryDetailOpen) {
                    holder.mContainerDeliveryDetail.setVisibility(View.VISIBLE);

                    anim = ObjectAnimator.ofFloat(holder.mImageView, "rotation", 0, -180);
                    anim.setDuration(0);
                    anim.start();
                } else {
                    holder.mContainerDeliveryDetail.setVisibility(View.GONE);

                    anim = ObjectAnimator.ofFloat(holder.mImageView, "rotation", -180, 0);
                    anim.setDuration(0);
                    anim.start();
                }

            } else {
                // Without products, the whole goods block, its list and the fee rows are hidden.
                holder.llOrderGoodsDetailLayout.setVisibility(View.GONE);
                holder.llOrderProductList.setVisibility(View.GONE);
                holder.ll_goods_send_fee.setVisibility(View.GONE);
            }

            //更新订单总金额
            if (itemOrder.actualAmount >= 0) {
                // Amounts of 0 or more are formatted through TimeUtils.getMumber2; a negative
                // amount shows the unknown-amount text.
                holder.tvOrderBillPrice.setText(TimeUtils.getMumber2(itemOrder.actualAmount));
            } else {
                holder.tvOrderBillPrice.setText(R.string.unknow_count);
            }

            //更新完成时间
            if (itemOrder.finishOrderAt > 0) {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setTvOrderGoodsDiscountPriceTotal(TimeUtils.getTimeMMddHHmm(itemOrder.finishOrderAt));
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setVisibility(View.VISIBLE);
            } else {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setTvOrderGoodsDiscountPriceTotal("");
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setVisibility(View.GONE);
            }

            //更新下单时间
            if (itemOrder.createOrderAt > 0) {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(1)).setTvOrderGoodsDiscountPriceTotal(TimeUtils.getTimeMMddHHmm(itemOrder.createOrderAt));
            } else {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(1)).setTvOrderGoodsDiscountPriceTotal(getString(R.string.unknow_time));
            }

            //更新id
            if (!TextUtils.isEmpty(itemOrder.orderId)) {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(2)).setTvOrderGoodsDiscountPriceTotal(itemOrder.orderId);
            } else {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(2)).setTvOrderGoodsDiscountPriceTotal(getString(R.string.unknow_id));
            }

            // Reads the tab status again from the arguments; -1 means the all-status tab. This
            // sets default button visibility by tab, which the order-status check further down
            // then overrides.
            Integer orderStatus = getArguments().getInt(KEY_ORDER_STATUS, -1);
            if (orderStatus == OrderStatus.STATUS_PAYED) {
                holder.btnOrderAccept.setVisibility(View.VISIBLE);
                holder.btnOrderRefuse.setVisibility(View.VISIBLE);
                holder.btnOrderConfirmComplete.setVisibility(View.GONE);
                holder.btnOrderAccept.setText(R.string.fragment_order_accept);
                holder.btnOrderRefuse.setText(R.string.fragment_order_refuse);
            } else {
                holder.btnOrderAccept.setVisibility(View.GONE);
                holder.btnOrderRefuse.setVisibility(View.GONE);
                holder.btnOrderConfirmComplete.setVisibility(View.VISIBLE);
                holder.btnOrderConfirmComplete.setText(R.string.fragment_order_complete);
            }

            // For delivery orders the button dials the address phone, otherwise reservedPhone. It
            // does nothing when that number is missing and shows a toast when
            // TelephoneUtils.isMobile rejects it.
            holder.btnOrderUserMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOrder.shippingMode == 1) {
                        if (itemOrder.userAddressInfo != null && itemOrder.userAddressInfo.userPhone != null) {
                            if (TelephoneUtils.isMobile(itemOrder.userAddressInfo.userPhone)) {
                                // From API 23 the permission is checked through PackageManager
                                // with a permission name and package name from string resources.
                                // If it is missing, the number is kept and CALL_PHONE is
                                // requested, and onRequestPermissionsResult finishes the call.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    PackageManager pm = getContext().getPackageManager();
                                    boolean permission = (PackageManager.PERMISSION_GRANTED ==
                                            pm.checkPermission(getString(R.string.call_phone_pressimion), getString(R.string.package_name_app)));
                                    if (permission) {
                                        Intent intent = new Intent();
                                        intent.setAction(getString(R.string.action_dia_phone_number));
                                        intent.setData(Uri.parse("tel:" + itemOrder.userAddressInfo.userPhone));
                                        startActivity(intent);
                                    } else {
                                        // The number is kept because the permission result arrives
                                        // later, in a separate callback.
                                        requestPhoneNumber = itemOrder.userAddressInfo.userPhone;
                                        requestPermissonCall();
                                    }
                                } else {
                                    // Below API 23 the dialer is opened with ACTION_DIAL and no
                                    // permission check.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + itemOrder.userAddressInfo.userPhone));
                                    startActivity(intent);
                                }

                            } else {
                                Toast.makeText(getActivity(), R.string.has_no_phone_number, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(itemOrder.reservedPhone)) {
                            if (TelephoneUtils.isMobile(itemOrder.reservedPhone)) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    PackageManager pm = getContext().getPackageManager();
                                    boolean permission = (PackageManager.PERMISSION_GRANTED ==
                                            pm.checkPermission(getString(R.string.call_phone_pressimion), getString(R.string.package_name_app)));
                                    if (permission) {
                                        Intent intent = new Intent();
                                        intent.setAction(getString(R.string.action_dia_phone_number));
                                        intent.setData(Uri.parse("tel:" + itemOrder.reservedPhone));
                                        startActivity(intent);
                                    } else {
                                        requestPhoneNumber = itemOrder.reservedPhone;
                                        requestPermissonCall();
                                    }
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + itemOrder.reservedPhone));
                                    startActivity(intent);
                                }

                            } else {
                                Toast.makeText(getActivity(), R.string.has_no_phone_number, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

            // Accept sends update code 2 for this order's id.
            holder.btnOrderAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.updateOrderState("" + itemOrder.id, 2);
                }
            });

            // Refuse asks for confirmation first; refuseOrder sends code 3.
            holder.btnOrderRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refuseOrder(itemOrder.id);
                }
            });

            // Complete sends update code 1.
            holder.btnOrderConfirmComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.updateOrderState("" + itemOrder.id, 1);
                }
            });

            // Runs after the tab defaults, so the order's own status decides the final button set.
            // Paid orders show accept and refuse, plus the acceptance countdown computed at bind
            // time.
            if (itemOrder.orderStatus == OrderStatus.STATUS_PAYED.intValue()) {
                holder.btnOrderAccept.setVisibility(View.VISIBLE);
                holder.btnOrderRefuse.setVisibility(View.VISIBLE);
                holder.btnOrderConfirmComplete.setVisibility(View.GONE);

                // Same fifteen-minute formula as the tick handler; while serverCurrentAt is still
                // 0 the elapsed time is negative, so the remaining time comes out above fifteen
                // minutes.
                long phaseXin = 15 * 60 * 1000 - (serverCurrentAt - itemOrder.paySuccessAt);
                if (phaseXin >= 0) {
                    holder.btnOrderAccept.setText("接单" + "(" + "剩余 " + TimeUtils.getHs2MMss(phaseXin) + ")");
                    // Here the range includes 0, so a remaining time of exactly 0 calls
                    // flashAfterTime(0) and reloads at once.
                    if (phaseXin <= 1000) {
                        flashAfterTime(phaseXin);
                    }
                } else {

                    holder.btnOrderAccept.setText(R.string.order_accept_order);
                }


            } else if (itemOrder.orderStatus == OrderStatus.STATUS_ACCEPT_ORDER.intValue()) {
                // Accepted orders lose accept and refuse.
                holder.btnOrderAccept.setVisibility(View.GONE);
                holder.btnOrderRefuse.setVisibility(View.GONE);
                // Complete is shown when the merchant delivers the order itself: self-pickup (mode
                // 2), delivery without a third party, or third-party delivery with merchant
                // delivery switched on. Otherwise the third party finishes it, and the button is
                // hidden.
                if ((itemOrder.shippingMode == 1 && !itemOrder.ifThirdDelivery) || (itemOrder.shippingMode == 1 && itemOrder.ifThirdDelivery && itemOrder.ifUseMerchantDelivery) || itemOrder.shippingMode == 2) {
                    holder.btnOrderConfirmComplete.setVisibility(View.VISIBLE);
                } else {
                    holder.btnOrderConfirmComplete.setVisibility(View.GONE);
                }

            } else {
                // Orders in any other status have no action buttons.
                holder.btnOrderAccept.setVisibility(View.GONE);
                holder.btnOrderRefuse.setVisibility(View.GONE);
                holder.btnOrderConfirmComplete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Request code 99 is the one onRequestPermissionsResult checks for.
     */
    public void requestPermissonCall() {
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 99);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the CALL_PHONE request made by requestPermissonCall is handled; other request codes
        // pass through after the super call.
        if (requestCode == 99) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.i("权限被允许");
                if (!TextUtils.isEmpty(requestPhoneNumber)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + requestPhoneNumber));
                    startActivity(intent);
                    // Cleared after dialing so a later grant cannot dial a stale number.
                    requestPhoneNumber = null;
                }
            } else {
                LogUtils.i("权限被拒绝");
                // A denial also clears the pending number.
                requestPhoneNumber = null;
            }
        }
    }

    /**
     * Confirmation dialog that sends update code 3 on confirm; cancel just closes it.
     */
    private void refuseOrder(final String orderId) {

        DialogManager.getInstance().creatConfirmDialog(getContext(), R.string.order_dialog_refuse_order_title)
                .setContent(R.string.order_dialog_refuse_order_content)
                .setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.updateOrderState(orderId, 3);
                    }
                }).show();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Returns null, so no view is supplied for the base class's isNeedLec hook.
     */
    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Called by the presenter with a fresh first page. It seeds the server clocks from the first
     * order, expands goods on the accepted tab, then replaces the adapter data and re-enables
     * load-more.
     */
    @Override
    public <T> void onRefreshFinish(List<T> data) {
        // The paid tab and the all-status tab take serverCurrentAt from the first order's server
        // time; an empty or null result leaves the clock unchanged.
        if (data != null && data.size() > 0 && presenter instanceof OrderOperationItemViewPresenter &&
                (orderStatusPage == OrderStatus.STATUS_PAYED || orderStatusPage == null)) {
            OrderItemBean bean = (OrderItemBean) data.get(0);
            this.serverCurrentAt = bean.getServerCurrentAt();
        }
        // The accepted tab and the all-status tab take the delivery clock from the same source, so
        // the all-status tab seeds both clocks.
        if (data != null && data.size() > 0 && presenter instanceof OrderOperationItemViewPresenter &&
                (orderStatusPage == OrderStatus.STATUS_ACCEPT_ORDER || orderStatusPage == null)) {
            OrderItemBean bean = (OrderItemBean) data.get(0);
            this.mDistributionServerCurrentAt = bean.getServerCurrentAt();
        }
        // Only the first order's status is checked. On the accepted tab, an accepted first order
        // marks every order's goods list as open before binding.
        if (presenter instanceof OrderOperationItemViewPresenter) {
            if (data != null && data.size() > 0 &&
                    ((OrderItemBean) data.get(0)).orderStatus == OrderStatus.STATUS_ACCEPT_ORDER.intValue()
                    && orderStatusPage == OrderStatus.STATUS_ACCEPT_ORDER) {
                for (int i = 0; i < data.size(); i++) {
                    OrderItemBean bean = (OrderItemBean) data.get(i);
                    bean.isGoodsListOpen = true;
                }
            }
        }

        Log.e("onRefreshFinish", "onRefreshFinish: ");
        // Replaces the whole data set; the refresh state is ended and load-more is turned back on,
        // since onLoadAll may have ended paging earlier.
        xRecycleView.getAdapter().setData(data);
        xRecycleView.completeFlashOrLoad();
        xRecycleView.setLoadMoreEnable(true);
    }


    /**
     * Appends a later page using the same accepted-tab expansion rule; the server clocks are not
     * re-seeded from load-more pages.
     */
    @Override
    public <T> void onLoadMoreFinish(List<T> result) {
        if (presenter instanceof OrderOperationItemViewPresenter) {
            if (result != null && result.size() > 0 &&
                    ((OrderItemBean) result.get(0)).orderStatus == OrderStatus.STATUS_ACCEPT_ORDER.intValue()
                    && orderStatusPage == OrderStatus.STATUS_ACCEPT_ORDER) {
                for (int i = 0; i < result.size(); i++) {
                    OrderItemBean bean = (OrderItemBean) result.get(i);
                    bean.isGoodsListOpen = true;
                }
            }
        }

        // result must be non-null, since addAll throws NullPointerException on null. The whole
        // adapter is then notified, not just the new range.
        xRecycleView.getAdapter().getData().addAll(result);
        xRecycleView.getAdapter().notifyDataSetChanged();
        xRecycleView.completeFlashOrLoad();
    }


    /**
     * Syncs the switch to server state with the listener detached, so the update does not open the
     * confirmation dialog or call the presenter back.
     */
    @Override
    public void setAcceptOrderCheck(boolean checked) {
        orderOpenSwitch.setOnCheckedChangeListener(null);
        orderOpenSwitch.setChecked(checked);
        orderOpenSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Signals that no more pages exist, using a fixed message for the list footer.
     */
    @Override
    public void onLoadAll() {
        xRecycleView.loadComplete("加载完成所有数据");
    }

    /**
     * 停止刷新动画
     */
    @Override
    public void stopRefreshAnim() {
        xRecycleView.completeFlashOrLoad();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Detaches the presenter from this view when the fragment is destroyed, after the super call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.releaseView();
    }


    //********************************************** 发布三方配送订单 ************************************************************************

    //判断经纬度
    private boolean isLonLat(String lonLat) {
        // An empty string or a value that parses to 0 counts as missing; text that is not a number
        // makes Double.valueOf throw.
        if (TextUtils.isEmpty(lonLat) || Double.valueOf(lonLat) == 0) {
            return false;
        }

        return true;
    }

    /**
     * Manual push of the order to third-party delivery. On success the list reloads so the row
     * shows its new delivery status; on error the server's message is shown in a one-button
     * dialog.
     */
    private void submitThirdDelivery(final String orderId) {
        Log.e("submitThirdDelivery", "" + orderId);
        // Results are handled on the main thread because both callbacks touch views or the
        // presenter. ProgressSubscriber takes the activity, so getActivity must be non-null when
        // the button is tapped.
        JyAPIUtil.jyApi.submitThirdDelivery(orderId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(getActivity()) {
                    @Override
                    public void onResponse(String result) {
                        //点击发布成功需要刷新
                        presenter.onFlash();
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        // Nothing is shown when the error bean is null or CheckUtil.isEmpty treats
                        // it as empty.
                        if (errorResponseBean != null&&!CheckUtil.isEmpty(errorResponseBean)) {
                            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(getActivity(), errorResponseBean.message);
                            // Single confirm button with no cancel action; confirm only dismisses
                            // the dialog.
                            dialog.setCancelClick(null);
                            dialog.hideCancleButton();
                            dialog.setConfirmText(R.string.dialog_comfirm);
                            dialog.setConfirmClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                        return false;
                    }
                });
    }

    /**
     * Switches the order to merchant delivery and reloads on success. Errors are left to
     * ProgressSubscriber's own handling, since onError is not overridden here.
     */
    private void submitBusinessDelivery(String orderId) {

        // Same main-thread delivery as submitThirdDelivery, so the reload runs on the UI thread.
        JyAPIUtil.jyApi.submitBusinessDelivery(orderId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(getActivity()) {
                    @Override
                    public void onResponse(String result) {
                        //点击发布成功需要刷新
                        presenter.onFlash();
                    }

                });

    }


}
