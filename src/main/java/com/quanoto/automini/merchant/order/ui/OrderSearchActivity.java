/*
 * Lets a merchant look up orders, or reservations, by a customer's mobile number and act on each
 * result row. The boolean extra read in initViewsAndEvents picks the mode, which fixes the hint
 * text, the presenter and how every row is bound in setItemViewData. A search goes from the
 * toolbar button to the presenter, and results come back through onRefreshFinish, onLoadMoreFinish
 * and onLoadAll. Two copies of the server clock, seeded from the first result row, are advanced on
 * each "update_take_order_count_time" string event, which redraws the accept and auto-dispatch
 * countdowns of the visible rows. Dialing a customer may need a runtime permission, and the
 * pending number waits in requestPhoneNumber until onRequestPermissionsResult answers.
 */
package com.quanoto.automini.merchant.order.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.Utils.TimeUtils;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.bean.BaseOpenHelper;
import com.quanoto.automini.merchant.order.bean.ListReservationOrderItem;
import com.quanoto.automini.merchant.order.bean.OrderItemBean;
import com.quanoto.automini.merchant.order.bean.OrderStatus;
import com.quanoto.automini.merchant.order.bean.ReservationStatus;
import com.quanoto.automini.merchant.order.push.OrderRefreshPushEvent;
import com.quanoto.automini.merchant.order.tools.OrderEmptyHelper;
import com.quanoto.automini.merchant.order.ui.presenter.IOrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.presenter.OrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.presenter.ReservationOrderOperationItemViewPresenter;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 商家端-订单搜索
 */

public class OrderSearchActivity extends BaseActivity implements View.OnClickListener, OrderOperationItemView {
    /**
     * Bound to the recyclerView_search container. initViewsAndEvents empties it and adds the list
     * view it builds in code, so this layout only ever holds that list.
     */
    @BindView(R.id.recyclerView_search)
    RelativeLayout RelativeLayout_root;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.tv_commonToolbar_ok_search)
    TextView tv_title_search;
    @BindView(R.id.tv_commonToolbar_back)
    TextView tv_commonToolbar_back;
    @BindView(R.id.iv_delete_phone)
    ImageView iv_delete_phone;
    /**
     * Created in initViewsAndEvents rather than bound. Every presenter callback and the tick
     * handler dereference it, so none of them may run before that method.
     */
    XRecycleView xRecycler;
    private Context mContext;
    private int SEARCH_TYPE = 0;
    /**
     * True for order search and false for reservation search. It is read from the start intent and
     * defaults to true when the intent or the extra is absent.
     */
    private boolean isOrder = true;

    /**
     * Backing list handed to the list view when it is built. Later refreshes replace the adapter's
     * data through setData instead of editing this field.
     */
    private List<BaseOpenHelper> list = new ArrayList<>();
    private IOrderOperationItemViewPresenter presenter;
    /**
     * Extra key shared by getStartIntent, which writes it, and initViewsAndEvents, which reads it,
     * so the two must stay the same.
     */
    private static String KEY_IS_ORDER = "isOrder";
    /**
     * Server time in milliseconds, taken from the first row of the last refresh in order mode.
     * Each tick event adds 1000 to it, and the 15-minute accept countdown is measured against it.
     * While it is 0 the tick handler skips the accept countdown.
     */
    private long serverCurrentAt;
    /**
     * A second copy of the same server time, used only for the auto-dispatch countdown.
     * onRefreshFinish sets both fields to the same value, but each one is advanced in its own
     * block of the tick handler.
     */
    private long mDistributionServerCurrentAt;


    /**
     * Shared by order rows and reservation rows. The state change is sent to the presenter only
     * when the user confirms the dialog, so dismissing it leaves the order untouched.
     */
    private void refuseOrder(final String orderId) {
        DialogManager
                .getInstance()
                .creatConfirmDialog(OrderSearchActivity.this, R.string.order_dialog_refuse_order_title)
                .setContent(R.string.order_dialog_refuse_order_content)
                .setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.updateOrderState(orderId, CANCEL_ORDER);
                    }
                })
                .show();
    }

    /**
     * Builds the intent that opens this screen. Pass true to search orders and false to search
     * reservations.
     */
    public static Intent getStartIntent(boolean isOrder, Context context) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        intent.putExtra(KEY_IS_ORDER, isOrder);
        return intent;
    }

    /**
     * 完成当前订单
     */
    public static final int COMPLETE_ORDER = 1;
    /**
     * 接单
     */
    public static final int TAKE_ORDER = 2;
    /**
     * 取消订单
     */
    public static final int CANCEL_ORDER = 3;
    private static Integer orderStatus = null;

    /**
     * Layout inflated by the base activity. It must contain every view bound by the BindView
     * fields above.
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order_search;
    }


    /**
     * Left empty because nothing is fetched on open. Rows appear only after a search is submitted
     * from onClick and the presenter answers.
     */
    @Override
    public void loadData() {

    }

    /**
     * Runs the setup in a fixed order. First the mode is read, then the list is built, then the
     * presenter is created and set as the list listener, and finally the view listeners and the
     * event bus callbacks are registered. The tick callback touches both xRecycler and presenter,
     * so it has to be registered after both exist.
     */
    @Override
    public void initViewsAndEvents() {
        mContext = OrderSearchActivity.this;
        isOrder = getIntent() == null || getIntent().getBooleanExtra(KEY_IS_ORDER, true);
        // Removes whatever the layout put in the container, so the list created next is its only
        // child.
        RelativeLayout_root.removeAllViews();
        // Every row the adapter binds is passed to setItemViewData, which also tags the item view
        // with a holder that the tick handler reads back later.
        xRecycler = new OrderListXRecyclerView<BaseOpenHelper>(this).getView(list, R.layout.item_order_list, new OrderListXRecyclerView.SetViewDataCallBack<BaseOpenHelper>() {
            @Override
            public void setViewData(RecyclerView.ViewHolder holder, BaseOpenHelper data, int potion) {
                setItemViewData(holder, data, potion);
            }
        });
        RelativeLayout_root.addView(xRecycler);

        // Order mode gets the order presenter. Reservation mode gets the reservation presenter,
        // which is also given this activity as a context. The tick handler and onRefreshFinish use
        // instanceof checks on this presenter to run their order-only logic.
        if (isOrder) {
            editText.setHint(R.string.order_search_hint);
            presenter = new OrderOperationItemViewPresenter(this, null);
        } else {
            editText.setHint(R.string.rev_search_hint);
            presenter = new ReservationOrderOperationItemViewPresenter(this, null, this);
        }
        // Pull-to-refresh and load-more are switched off and the footer is hidden, so the list
        // only changes through searches and presenter refreshes. onRefreshFinish switches
        // load-more back on after the first result arrives.
        xRecycler.setOnXRecycleListener(presenter);
        xRecycler.setFlashEnable(false);
        xRecycler.setLoadMoreEnable(false);
        xRecycler.getFooterView().setVisibility(View.GONE);

        tv_commonToolbar_back.setOnClickListener(this);
        iv_delete_phone.setOnClickListener(this);
        tv_title_search.setOnClickListener(this);


        //监听手机输入更改
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    iv_delete_phone.setVisibility(View.GONE);
                    inPutMobile = null;
                } else {
                    iv_delete_phone.setVisibility(View.VISIBLE);
                    inPutMobile = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Handles the string event "update_take_order_count_time". Each event moves both server
        // clocks forward by 1000 ms and rewrites the countdown texts of the rows currently on
        // screen, so the timers keep in step only if the event arrives once a second. In
        // reservation mode nothing happens.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<String>() {
            @Override
            public void onEvent(String value) {
                switch (value) {
                    case "update_take_order_count_time":
                        // The accept countdown only runs in order mode, and only after a refresh
                        // has stored a positive server time.
                        if (presenter instanceof OrderOperationItemViewPresenter && serverCurrentAt > 0) {
                            serverCurrentAt = serverCurrentAt + 1000;
                            if (xRecycler.getAdapter().getData() != null && xRecycler.getAdapter().getData().size() > 0) {
                                View view;
                                // Only attached child views are visited, not the whole data list.
                                // Rows that scroll back into view get their countdown from
                                // setItemViewData when they are bound again.
                                for (int i = 0; i < xRecycler.getRecyclerView().getChildCount(); i++) {
                                    view = xRecycler.getRecyclerView().getChildAt(i);
                                    // A null child ends the whole callback through return, so the
                                    // dispatch countdown further down is also skipped for that
                                    // tick.
                                    if (view == null) {
                                        return;
                                    } else {
                                        // The tag is the holder set in setItemViewData. A view
                                        // with no tag is skipped. The cast of its data to
                                        // OrderItemBean assumes order mode, which the instanceof
                                        // check above ensures.
                                        final OrderListXRecyclerView.ViewHolder holder = (OrderListXRecyclerView.ViewHolder) view.getTag();
                                        if (holder != null) {
                                            Button textView = holder.btnOrderAccept;
                                            OrderItemBean itemOrder = (OrderItemBean) holder.getData();
                                            if (itemOrder.orderStatus == OrderStatus.STATUS_PAYED.intValue()) {

                                                // The remaining time in a 15-minute accept window
                                                // counted from payment. For example, paid at 100000
                                                // with a server clock of 400000 gives 900000 -
                                                // 300000 = 600000 ms left, and the button shows that
                                                // time as formatted by getHs2MMss.
                                                long time = 15 * 60 * 1000 - (serverCurrentAt - itemOrder.paySuccessAt);
                                                if (time >= 0) {
                                                    textView.setText("接单(剩余 " + TimeUtils.getHs2MMss(time) + ")");
                                                    // Once one second or less remains, a refresh is
                                                    // scheduled for the moment the window ends, so the
                                                    // list reloads and shows the order's new state.
                                                    if (time <= 1000) {
                                                        flashAfterTime(time);
                                                    }
                                                } else {
                                                    // When the window is over, the button goes back to
                                                    // the plain accept label with no countdown.
                                                    textView.setText(R.string.order_accept_order);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //  dada
                        if (presenter instanceof OrderOperationItemViewPresenter && mDistributionServerCurrentAt > 0) {
                            mDistributionServerCurrentAt = mDistributionServerCurrentAt + 1000;
                            if (xRecycler.getAdapter().getData() != null && xRecycler.getAdapter().getData().size() > 0) {
                                View view;
                                for (int i = 0; i < xRecycler.getRecyclerView().getChildCount(); i++) {
                                    view = xRecycler.getRecyclerView().getChildAt(i);
                                    if (view == null) {
                                        break;
                                    } else {
                                        final OrderListXRecyclerView.ViewHolder holder = (OrderListXRecyclerView.ViewHolder) view.getTag();
                                        if (holder != null) {
                                            TextView textView = holder.mOptionCountTime;
                                            OrderItemBean itemOrder = (OrderItemBean) holder.getData();
                                            // Only accepted orders have a dispatch countdown. Rows
                                            // in any other status are left as they were bound.
                                            if (itemOrder.orderStatus == OrderStatus.STATUS_ACCEPT_ORDER.intValue()) {
                                                // The timer applies only when third-party delivery
                                                // is set, nothing has been dispatched yet
                                                // (deliveryStatus 0) and auto-push is on. Otherwise
                                                // the countdown is hidden and the two choice buttons
                                                // are made active.
                                                if (itemOrder.ifThirdDelivery && itemOrder.deliveryStatus == 0 && itemOrder.autoPushSwitch) {
                                                    // delayPushTime is in minutes and is counted from
                                                    // takeOrdeAt. For example, a delay of 5 with a take
                                                    // time of 1000000 and a clock of 1120000 gives
                                                    // 300000 - 120000 = 180000 ms left. That is above
                                                    // two minutes, so both buttons stay active.
                                                    long time = itemOrder.delayPushTime * 60 * 1000 - (mDistributionServerCurrentAt - itemOrder.takeOrdeAt);
                                                    if (time >= 0) {
                                                        // 如果两分钟以内 就禁用点击
                                                        if (time <= 60 * 1000 * 2) {
                                                            // During the last two minutes both delivery choices
                                                            // are disabled and greyed, for example with 90000 ms
                                                            // left. Only a later setClick call brings back the
                                                            // active look.
                                                            holder.mOptionSelf.setEnabled(false);
                                                            holder.mLayoutDadaBtn.setEnabled(false);
                                                            holder.mOptionSelf.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_999999_btn));
                                                            holder.mOptionSelf.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                                                            holder.mLayoutDadaBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_999999_btn));
                                                            holder.mOptionDada.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                                                            holder.mOptionCountTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                                                        } else {
                                                            holder.mOptionSelf.setEnabled(true);
                                                            holder.mLayoutDadaBtn.setEnabled(true);
                                                            setClick(holder, itemOrder.orderId);
                                                        }
                                                        // The countdown text keeps updating whether or not
                                                        // the buttons are disabled.
                                                        textView.setText(TimeUtils.getHs2MMss(time) + "后自动下发");
                                                        if (time <= 1000) {
                                                            // As with the accept window, a refresh is scheduled
                                                            // for when the countdown ends, so the list picks up
                                                            // the dispatch the server performs.
                                                            flashAfterTime(time);
                                                        }
                                                    } else {
                                                        // When the countdown has passed zero, the timer text
                                                        // is hidden and both choices are made clickable
                                                        // again.
                                                        textView.setVisibility(View.GONE);
                                                        // 修改点击事件
                                                        setClick(holder, itemOrder.orderId);
                                                    }
                                                } else {
                                                    textView.setVisibility(View.GONE);
                                                    // 修改点击事件
                                                    setClick(holder, itemOrder.orderId);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }

            }
        });
        // A push asking for an order refresh reloads the results through the presenter, but only
        // in order mode.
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
     * Last text typed in the search field, or null when the field is empty. The text watcher keeps
     * it up to date.
     */
    private String inPutMobile = null;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commonToolbar_back: //左上角返回
                finish();
                break;
            case R.id.tv_commonToolbar_ok_search:  //点击搜索
                // A search goes out only for non-empty text that TelephoneUtils.isMobile accepts.
                // Anything else shows the phone-format error toast and sends nothing.
                if (TextUtils.isEmpty(inPutMobile) || !TelephoneUtils.isMobile(inPutMobile)) {
                    CommonUtils.showToast(R.string.fragment_order_phone_error);
                } else {
                    searchList(inPutMobile);
                }
                break;
            case R.id.iv_delete_phone:  //删除手机
                // Clearing the field fires the text watcher, which sets inPutMobile to null and
                // hides this clear button.
                editText.setText("");
                break;
        }

    }

    /**
     * Hands the number to whichever presenter the mode picked. The answer comes back through the
     * OrderOperationItemView callbacks below.
     */
    public void searchList(String userPhone) {
        presenter.onSearch(userPhone);
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    /**
     * Binds one result row. A new typed holder wraps the adapter holder on every bind and is
     * stored as the item view's tag, so the tick handler can find the row's widgets and data.
     * Order mode fills the full order layout here. Reservation mode hands most of the work to
     * setReservationItemViewData.
     */
    protected void setItemViewData(RecyclerView.ViewHolder otherHolder, BaseOpenHelper item, int position) {
        if (isOrder) {
            final OrderListXRecyclerView.ViewHolder<OrderItemBean> holder = new OrderListXRecyclerView.ViewHolder<OrderItemBean>(otherHolder, (OrderItemBean) item);
            otherHolder.itemView.setTag(holder);
            final OrderItemBean itemOrder = (OrderItemBean) item;
            if (itemOrder != null) {
                // Picks the printer icon. Statuses 0 and 1 share the plain print icon, 2 shows
                // success and 3 shows failure. Any other value sets nothing, so a recycled row
                // keeps its previous icon.
                if (itemOrder.printerStatus == 0) {
                    holder.iv_printer.setBackgroundResource(R.mipmap.icon_print);
                } else if (itemOrder.printerStatus == 1) {
                    holder.iv_printer.setBackgroundResource(R.mipmap.icon_print);
                } else if (itemOrder.printerStatus == 2) {
                    holder.iv_printer.setBackgroundResource(R.mipmap.icon_print_success);
                } else if (itemOrder.printerStatus == 3) {
                    holder.iv_printer.setBackgroundResource(R.mipmap.icon_print_failure);
                }
            }
            // With a product list, the header shows the item count and the expand controls.
            // Without one, it shows the generic goods label and hides both arrows.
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
            // Shipping mode 1 gets one delivery-type icon. Every other mode, including 2 which is
            // treated as pickup further down, gets the other icon.
            if (itemOrder.shippingMode == 1) {
                holder.iv_delivery_type.setImageResource(R.mipmap.icon_jishi);
            } else {
                holder.iv_delivery_type.setImageResource(R.mipmap.icon_ziti);
            }
            // The delivery area is hidden while an order is only paid and shown for every other
            // status.
            if (itemOrder.orderStatus == OrderStatus.STATUS_PAYED.intValue()) {
                holder.mDeliveryLayout.setVisibility(View.GONE);
            } else {
                holder.mDeliveryLayout.setVisibility(View.VISIBLE);
            }
            holder.btnOrderUserAddress.setVisibility(View.INVISIBLE);
            if (!CheckUtil.isEmpty(itemOrder.platformName)) {
                holder.mDeliveryName.setText(itemOrder.platformName);
            } else {
                holder.mDeliveryName.setText("");
            }
            // The delivery platform name is hidden for pickup orders, for third-party orders not
            // yet dispatched and not handled by the merchant, for paid or cancelled orders, and
            // for third-party orders whose delivery failed (status 5).
            if (itemOrder.shippingMode == 2 ||       //  自提
                    (itemOrder.ifThirdDelivery && !itemOrder.ifUseMerchantDelivery && itemOrder.deliveryStatus == 0) ||
                    itemOrder.orderStatus == OrderStatus.STATUS_PAYED.intValue() ||
                    itemOrder.orderStatus == OrderStatus.STATUS_CANCELED.intValue() ||
                    itemOrder.orderStatus == OrderStatus.STATUS_PAYED.intValue() ||
                    itemOrder.orderStatus == OrderStatus.STATUS_CANCELED.intValue() ||
                    (itemOrder.ifUsethirdPartyDelivery && itemOrder.deliveryStatus == 5)) {
                holder.mDeliveryName.setVisibility(View.GONE);
            } else {
                holder.mDeliveryName.setVisibility(View.VISIBLE);
            }
            // 是否为第三方配送
            if ((itemOrder.ifThirdDelivery || itemOrder.ifUsethirdPartyDelivery) && !itemOrder.ifUseMerchantDelivery) {
                // For orders using a third-party partner, the status text comes from statusMsg and
                // is always red. Otherwise orderStatusDec is matched against three string
                // resources to pick red, green or grey.
                if (itemOrder.ifUsethirdPartyDelivery) {
                    if (!TextUtils.isEmpty(itemOrder.statusMsg)) {
                        holder.tvOrderState.setText(itemOrder.statusMsg);
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
                    } else {
                        holder.tvOrderState.setText(R.string.unknow_state);
                        holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
                    }
                } else {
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
                // deliveryStatus chooses which of the three panels is shown: 0 shows the choice
                // buttons, 1 the waiting tip, 2 to 4 the rider details and 5 the choice buttons
                // with the failure reason. Any other value changes none of the panels.
                switch (itemOrder.deliveryStatus) {
                    case 0:
                        holder.mRootDeliveryOption.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryWaiting.setVisibility(View.GONE);
                        holder.mRootDeliveryDetail.setVisibility(View.GONE);
                        holder.mOptionFailReason.setVisibility(View.GONE);
                        holder.mOptionCountTime.setVisibility(View.VISIBLE);
                        // 定时器
                        if (itemOrder.ifThirdDelivery && itemOrder.deliveryStatus == 0) {
                            if (itemOrder.ifThirdDelivery && itemOrder.deliveryStatus == 0 && itemOrder.autoPushSwitch) {
                                long time = itemOrder.delayPushTime * 60 * 1000 - (mDistributionServerCurrentAt - itemOrder.takeOrdeAt);
                                LogUtils.e("order_dev", mDistributionServerCurrentAt - itemOrder.takeOrdeAt + "");
                                if (time >= 0) {
                                    // 如果两分钟以内 就禁用点击
                                    if (time <= 60 * 1000 * 2) {
                                        holder.mOptionSelf.setEnabled(false);
                                        holder.mLayoutDadaBtn.setEnabled(false);
                                        holder.mOptionSelf.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_999999_btn));
                                        holder.mOptionSelf.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                                        holder.mLayoutDadaBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_999999_btn));
                                        holder.mOptionDada.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                                        holder.mOptionCountTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                                    } else {
                                        holder.mOptionSelf.setEnabled(true);
                                        holder.mLayoutDadaBtn.setEnabled(true);
                                        setClick(holder, itemOrder.orderId);
                                    }
                                    holder.mOptionCountTime.setText(TimeUtils.getHs2MMss(time) + "后自动下发");
                                    if (time <= 1000) {
                                        flashAfterTime(time);
                                    }
                                } else {
                                    holder.mOptionCountTime.setVisibility(View.GONE);
                                    // 修改点击事件
                                    setClick(holder, itemOrder.orderId);
                                }
                            } else {
                                holder.mOptionCountTime.setVisibility(View.GONE);
                                // 修改点击事件
                                setClick(holder, itemOrder.orderId);
                            }
                        } else {
                            holder.mOptionCountTime.setVisibility(View.GONE);
                            // 修改点击事件
                            setClick(holder, itemOrder.orderId);
                        }
                        break;
                    // Waiting for a rider, so only the tip from the server is shown.
                    case 1:
                        holder.mRootDeliveryWaiting.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryDetail.setVisibility(View.GONE);
                        holder.mRootDeliveryOption.setVisibility(View.GONE);
                        holder.mDeliveryTip.setText(itemOrder.waitTransporterTakeOrderTip);
                        break;
                    // A rider has taken the order, so the name, phone and take time are shown. The
                    // pick-up row stays hidden until status 3.
                    case 2:
                        holder.mRootDeliveryDetail.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryOption.setVisibility(View.GONE);
                        holder.mRootDeliveryWaiting.setVisibility(View.GONE);
                        holder.mDetailName.setText(itemOrder.transporterName);
                        holder.mDetailPhone.setText(itemOrder.transporterPhone);
                        holder.mDetailTime.setText(TimeUtils.getTimeYYDDRRHHmm(itemOrder.transporterTakeOrderAt));
                        holder.mLayoutPick.setVisibility(View.GONE);
                        break;
                    // Statuses 3 and 4 are bound the same way and also show the pick-up time.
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
                    // Dispatch failed, so the choice buttons come back with no countdown. The
                    // failure reason line is shown only when the server sent one.
                    case 5:
                        holder.mRootDeliveryOption.setVisibility(View.VISIBLE);
                        holder.mRootDeliveryDetail.setVisibility(View.GONE);
                        holder.mRootDeliveryWaiting.setVisibility(View.GONE);
                        holder.mOptionCountTime.setVisibility(View.GONE);
                        setClick(holder, itemOrder.orderId);
                        if (!CheckUtil.isEmpty(itemOrder.deliveryFailReason)) {
                            holder.mOptionFailReason.setVisibility(View.VISIBLE);
                            holder.mOptionFailReason.setText(itemOrder.deliveryFailReason);
                        } else {
                            holder.mOptionFailReason.setVisibility(View.GONE);
                        }
                        break;
                }
                // 商家配送
            } else {
                // Merchant delivery has no delivery panels, and its status colour follows the same
                // three-way match as the non-partner third-party case.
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
            // A zero or negative shipping time shows the default placeholder text.
            if (itemOrder.shippingAt > 0) {
                holder.tvOrderSendTime.setText(TimeUtils.getTimeYYDDRRHHmm(itemOrder.shippingAt));
            } else {
                holder.tvOrderSendTime.setText(R.string.default_time);
            }
            // The cancellation row needs both a cancelled status and a description. Its second
            // child is taken to be the text view that holds the description.
            if (!TextUtils.isEmpty(itemOrder.cancelStatusDec) && itemOrder.orderStatus == OrderStatus.STATUS_CANCELED.intValue()) {
                holder.llCancelOrder.setVisibility(View.VISIBLE);
                ((TextView) holder.llCancelOrder.getChildAt(1)).setText(itemOrder.cancelStatusDec);
                holder.tvCancelOrderGoneLine.setVisibility(View.GONE);
            } else {
                holder.llCancelOrder.setVisibility(View.GONE);
                holder.tvCancelOrderGoneLine.setVisibility(View.VISIBLE);
            }
            // The name and address come from userAddressInfo. The phone comes from it only for
            // shipping mode 1, and every other mode uses reservedPhone.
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
                } else {
                    if (!TextUtils.isEmpty(itemOrder.reservedPhone)) {
                        holder.tvOrderUserMobile.setText(itemOrder.reservedPhone);
                    } else {
                        holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
                    }
                }
                if (!TextUtils.isEmpty(itemOrder.userAddressInfo.address)) {
                    if (!TextUtils.isEmpty(itemOrder.distance)) {
                        // For example, a distance of "3.456" is shown through getMumber2 in
                        // brackets with "km" before the address. The distance string must parse as
                        // a number here.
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
                    if (!CheckUtil.isEmpty(itemOrder.userAddressInfo) && !TextUtils.isEmpty(itemOrder.userAddressInfo.userPhone)) {
                        holder.tvOrderUserMobile.setText(itemOrder.userAddressInfo.userPhone);
                    } else {
                        holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
                    }
                } else {
                    if (!TextUtils.isEmpty(itemOrder.reservedPhone)) {
                        holder.tvOrderUserMobile.setText(itemOrder.reservedPhone);
                    } else {
                        holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
                    }
                }
                holder.tvOrderUserAddress.setText(R.string.unkonw_address);
            }
            // The product details, remark, fees and expand states are bound only when at least one
            // product exists. Otherwise the whole goods block and the fee row are hidden.
            if (itemOrder.productInfoList != null && itemOrder.productInfoList.size() > 0) {
                holder.llOrderGoodsDetailLayout.setVisibility(View.VISIBLE);
                holder.llOrderProductList.setVisibility(View.VISIBLE);
                // Keeps the first child, the list header, and drops the product views left over
                // from the last time this recycled row was bound. With only the header present the
                // count is 1 - 1 = 0 and nothing is removed.
                holder.llOrderProductList.removeViews(1, holder.llOrderProductList.getChildCount() - 1);
                for (int i = 0; i < itemOrder.productInfoList.size(); i++) {
                    OrderProductListItemView orderGoodsItemView = new OrderProductListItemView(mContext);
                    if (!TextUtils.isEmpty(itemOrder.productInfoList.get(i).spec)) {
                        orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfoList.get(i).productName + "-" + itemOrder.productInfoList.get(i).spec);
                    } else {
                        orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfoList.get(i).productName);
                    }

                    // For example, a unit price of 12.5 times a count of 2 gives 25. A total of 20
                    // is below that, so 20 is shown as the final price and 25 as the original. A
                    // total of 25 or more shows only the final price and leaves the original
                    // blank.
                    double oriTotalPrice = itemOrder.productInfoList.get(i).unitPrice * itemOrder.productInfoList.get(i).count;
                    //如果优惠价小于原价，则使用优惠价+原价，否则，仅显示优惠价
                    if (itemOrder.productInfoList.get(i).totalPrice < oriTotalPrice) {
                        orderGoodsItemView.settvOrderFinalPrice(TimeUtils.getMumber2(itemOrder.productInfoList.get(i).totalPrice) + "");
                        orderGoodsItemView.settvOrderOriPrice("" + TimeUtils.getMumber2(oriTotalPrice));
                    } else {
                        orderGoodsItemView.settvOrderOriPrice("");
                        orderGoodsItemView.settvOrderFinalPrice(TimeUtils.getMumber2(itemOrder.productInfoList.get(i).totalPrice) + "");
                    }

                    orderGoodsItemView.setTvOrderGoodsQuantity("×" + itemOrder.productInfoList.get(i).count);
                    holder.llOrderProductList.addView(orderGoodsItemView);
                }
                if (!TextUtils.isEmpty(itemOrder.remark)) {
                    ((View) holder.tvOrderGoodsRemarks.getParent()).setVisibility(View.VISIBLE);
                    holder.tvOrderGoodsRemarks.setText(itemOrder.remark);
                } else {
                    ((View) holder.tvOrderGoodsRemarks.getParent()).setVisibility(View.GONE);
                }

                // The fee row appears if either fee is non-null. Its children at index 1 and 2 are
                // the packing fee and freight lines, and each is shown only when its fee is above
                // zero.
                if (itemOrder.packageFee == null && itemOrder.freight == null) {
                    holder.ll_goods_send_fee.setVisibility(View.GONE);
                } else {
                    holder.ll_goods_send_fee.setVisibility(View.VISIBLE);
                    OrderProductListItemView tvPackType = (OrderProductListItemView) holder.ll_goods_send_fee.getChildAt(1);
                    OrderProductListItemView tvSendType = (OrderProductListItemView) holder.ll_goods_send_fee.getChildAt(2);
                    if (itemOrder.packageFee != null && itemOrder.packageFee > 0.00) {
                        tvPackType.setVisibility(View.VISIBLE);
                        tvPackType.settvOrderFinalPrice(TimeUtils.getMumber2(itemOrder.packageFee));
                    } else {
                        tvPackType.setVisibility(View.GONE);
                    }

                    if (itemOrder.freight != null && itemOrder.freight > 0.00) {
                        tvSendType.setVisibility(View.VISIBLE);
                        tvSendType.settvOrderFinalPrice(TimeUtils.getMumber2(itemOrder.freight));
                    } else {
                        tvSendType.setVisibility(View.GONE);
                    }
                }


                // Restores whether the goods list is open, which is kept on the item so it
                // survives recycling. The zero-duration animator sets the arrow's rotation at
                // once, to -180 when open and 0 when closed.
                if (itemOrder.isGoodsListOpen) {
                    holder.llOrderProductList.setVisibility(View.VISIBLE);
                    holder.btnOrderGoodsArrow.setText(R.string.order_item_goods_info_close);
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(holder.ivOrderListItemArrow, "rotation", 0, -180);
                    anim1.setDuration(0);
                    anim1.start();
                } else {
                    holder.llOrderProductList.setVisibility(View.GONE);
                    holder.btnOrderGoodsArrow.setText(R.string.order_item_goods_info_show);
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(holder.ivOrderListItemArrow, "rotation", -180, 0);
                    anim1.setDuration(0);
                    anim1.start();
                }

                // Same restore for the delivery detail container and its arrow.
                if (itemOrder.isDelieveryDetailOpen) {
                    holder.mContainerDeliveryDetail.setVisibility(View.VISIBLE);
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(holder.mImageView, "rotation", 0, -180);
                    anim1.setDuration(0);
                    anim1.start();
                } else {
                    holder.mContainerDeliveryDetail.setVisibility(View.GONE);
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(holder.mImageView, "rotation", -180, 0);
                    anim1.setDuration(0);
                    anim1.start();
                }
            } else {
                holder.llOrderGoodsDetailLayout.setVisibility(View.GONE);
                holder.llOrderProductList.setVisibility(View.GONE);
                holder.ll_goods_send_fee.setVisibility(View.GONE);
            }
            // A negative amount shows the unknown-amount text, while zero is shown as a price.
            if (itemOrder.actualAmount >= 0.00) {
                holder.tvOrderBillPrice.setText(TimeUtils.getMumber2(itemOrder.actualAmount));
            } else {
                holder.tvOrderBillPrice.setText(R.string.unknow_count);
            }

            // The bottom block's children are, in order, the finish time, the creation time and
            // the order id. The finish line is hidden when no finish time is set.
            if (itemOrder.finishOrderAt > 0) {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setTvOrderGoodsDiscountPriceTotal(TimeUtils.getTimeMMddHHmm(itemOrder.finishOrderAt));
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setVisibility(View.VISIBLE);
            } else {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setTvOrderGoodsDiscountPriceTotal("");
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setVisibility(View.GONE);
            }
            if (itemOrder.createOrderAt > 0) {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(1)).setTvOrderGoodsDiscountPriceTotal(TimeUtils.getTimeMMddHHmm(itemOrder.createOrderAt));
            } else {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(1)).setTvOrderGoodsDiscountPriceTotal(getString(R.string.unknow_time));
            }
            if (!TextUtils.isEmpty(itemOrder.orderId)) {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(2)).setTvOrderGoodsDiscountPriceTotal(itemOrder.orderId);
            } else {
                ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(2)).setTvOrderGoodsDiscountPriceTotal(getString(R.string.unknow_id));
            }
            // First button layout by status. The status block after the click listeners sets
            // visibility again and replaces the accept text with the countdown.
            if (itemOrder.orderStatus == OrderStatus.STATUS_PAYED) {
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
            // The number dialed depends on shipping mode, in the same way as the phone shown in
            // the row. A number that fails isMobile shows a toast, and a null or empty number does
            // nothing.
            holder.btnOrderUserMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isGranted = true;
                    if (itemOrder.shippingMode == 1) {
                        if (itemOrder.userAddressInfo != null && itemOrder.userAddressInfo.userPhone != null) {
                            if (TelephoneUtils.isMobile(itemOrder.userAddressInfo.userPhone)) {
                                // From Android M on, the call permission is checked first. If it
                                // is granted, the dial intent starts at once. If not, the number
                                // is kept in requestPhoneNumber and onRequestPermissionsResult
                                // dials it after the user's answer.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    PackageManager pm = mContext.getPackageManager();
                                    isGranted = (pm.checkPermission(getString(R.string.call_phone_pressimion), getString(R.string.package_name_app)) == PackageManager.PERMISSION_GRANTED);
                                    if (isGranted) {
                                        Intent intent = new Intent();
                                        intent.setAction(getString(R.string.action_dia_phone_number));
                                        intent.setData(Uri.parse("tel:" + itemOrder.userAddressInfo.userPhone));
                                        startActivity(intent);
                                    } else {
                                        requestPhoneNumber = itemOrder.userAddressInfo.userPhone;
                                        requestPermissionCall();
                                    }
                                } else {
                                    // Below Android M the permission is granted at install, so the
                                    // dialer opens straight away.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + itemOrder.userAddressInfo.userPhone));
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(mContext, R.string.has_no_phone_number, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(itemOrder.reservedPhone)) {
                            if (TelephoneUtils.isMobile(itemOrder.reservedPhone)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    PackageManager pm = mContext.getPackageManager();
                                    isGranted = (pm.checkPermission(getString(R.string.call_phone_pressimion), getString(R.string.package_name_app)) == PackageManager.PERMISSION_GRANTED);
                                    if (isGranted) {
                                        Intent intent = new Intent();
                                        intent.setAction(getString(R.string.action_dia_phone_number));
                                        intent.setData(Uri.parse("tel:" + itemOrder.reservedPhone));
                                        startActivity(intent);
                                    } else {
                                        requestPhoneNumber = itemOrder.reservedPhone;
                                        requestPermissionCall();
                                    }
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + itemOrder.reservedPhone));
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(mContext, R.string.has_no_phone_number, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            //接单
            holder.btnOrderAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accept and complete send the order's id field with the action code. The
                    // delivery choices in setClick use orderId instead.
                    presenter.updateOrderState(itemOrder.id + "", TAKE_ORDER);
                }
            });
            //拒绝
            holder.btnOrderRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refuse goes through the confirmation dialog before anything is sent.
                    refuseOrder(itemOrder.id);
                }
            });
            //完成
            holder.btnOrderConfirmComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    presenter.updateOrderState(itemOrder.id + "", COMPLETE_ORDER);
                }
            });
            // Final button state. A paid order shows accept and refuse, and the accept button
            // carries the 15-minute countdown measured from the last tick's clock. Any other
            // status except accepted hides all three buttons.
            if (itemOrder.orderStatus == OrderStatus.STATUS_PAYED.intValue()) {
                holder.btnOrderAccept.setVisibility(View.VISIBLE);
                holder.btnOrderRefuse.setVisibility(View.VISIBLE);
                holder.btnOrderConfirmComplete.setVisibility(View.GONE);
                long time = 15 * 60 * 1000 - (serverCurrentAt - itemOrder.paySuccessAt);
                if (time >= 0) {
                    holder.btnOrderAccept.setText("接单(剩余 " + TimeUtils.getHs2MMss(time) + ")");
                    if (time <= 1000) {
                        flashAfterTime(time);
                    }
                } else {
                    holder.btnOrderAccept.setText(R.string.order_accept_order);
                }
            } else if (itemOrder.orderStatus == OrderStatus.STATUS_ACCEPT_ORDER.intValue()) {
                holder.btnOrderAccept.setVisibility(View.GONE);
                holder.btnOrderRefuse.setVisibility(View.GONE);
                if (!itemOrder.ifUseMerchantDelivery && itemOrder.shippingMode != 2) {
                    holder.btnOrderConfirmComplete.setVisibility(View.GONE);
                } else {
                    holder.btnOrderConfirmComplete.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btnOrderAccept.setVisibility(View.GONE);
                holder.btnOrderRefuse.setVisibility(View.GONE);
                holder.btnOrderConfirmComplete.setVisibility(View.GONE);
            }

        } else {
            //预约单的item
            final OrderListXRecyclerView.ViewHolder<ListReservationOrderItem> holder = new OrderListXRecyclerView.ViewHolder<ListReservationOrderItem>(otherHolder, (ListReservationOrderItem) item);
            // The reservation holder is also stored as the tag, but the tick handler skips it
            // because of its instanceof check on the presenter.
            otherHolder.itemView.setTag(holder);
            // Only non-null items are bound, and the delivery name line is always hidden for
            // reservations.
            if (item != null) {
                holder.mDeliveryName.setVisibility(View.GONE);
                final ListReservationOrderItem itemOrder = (ListReservationOrderItem) item;
                // The shared static binder fills the rest of the row and the accept and complete
                // buttons. Only dialing and refuse are wired here, because they need this
                // activity.
                setReservationItemViewData(otherHolder.itemView, itemOrder, OrderSearchActivity.this, presenter);
                holder.btnOrderUserMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reservations always dial the phone from userAddressInfo, with the same
                        // permission flow as order rows.
                        boolean isGranted = false;
                        if (itemOrder.userAddressInfo != null && itemOrder.userAddressInfo.userPhone != null) {
                            if (TelephoneUtils.isMobile(itemOrder.userAddressInfo.userPhone)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    PackageManager pm = getPackageManager();
                                    isGranted = (pm.checkPermission(getString(R.string.call_phone_pressimion), getString(R.string.package_name_app)) == PackageManager.PERMISSION_GRANTED);
                                    if (isGranted) {
                                        Intent intent = new Intent();
                                        intent.setAction(getString(R.string.action_dia_phone_number));
                                        intent.setData(Uri.parse("tel:" + itemOrder.userAddressInfo.userPhone));
                                        startActivity(intent);
                                    } else {
                                        requestPhoneNumber = itemOrder.userAddressInfo.userPhone;
                                        requestPermissionCall();
                                    }
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + itemOrder.userAddressInfo.userPhone));
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(OrderSearchActivity.this, R.string.has_no_phone_number, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                holder.btnOrderRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refuseOrder(itemOrder.id);
                    }
                });
            }
        }
    }

    /**
     * Binds a reservation row here and in the reservation list. The views are looked up by the ids
     * both row holders bind; the phone and refuse buttons are left to the caller.
     */
    static void setReservationItemViewData(View itemView, final ListReservationOrderItem itemOrder, Context context, final IOrderOperationItemViewPresenter presenter) {
        // Views are found by id on each call instead of through a holder, so the binder works for
        // any item view that has these ids.
        TextView tvOrderGoodsTotal = itemView.findViewById(R.id.tvOrderGoodsTotal);
        TextView btnOrderGoodsArrow = itemView.findViewById(R.id.btnOrderGoodsArrow);
        ImageView ivOrderListItemArrow = itemView.findViewById(R.id.iv_order_list_item_arrow);
        TextView tvOrderSendHow = itemView.findViewById(R.id.tvOrderSendHow);
        TextView tvOrderSendTime = itemView.findViewById(R.id.tvOrderSendTime);
        TextView tvOrderState = itemView.findViewById(R.id.tvOrderState);
        LinearLayout llCancelOrder = itemView.findViewById(R.id.ll_cancel_order);
        TextView tvCancelOrderGoneLine = itemView.findViewById(R.id.tv_cancel_order_gone_line);
        TextView tvOrderUserNickName = itemView.findViewById(R.id.tvOrderUserNickName);
        TextView tvOrderUserMobile = itemView.findViewById(R.id.tvOrderUserMobile);
        TextView tvOrderUserAddress = itemView.findViewById(R.id.tvOrderUserAddress);
        LinearLayout llOrderGoodsDetailLayout = itemView.findViewById(R.id.llOrderGoodsDetailLayout);
        LinearLayout llOrderProductList = itemView.findViewById(R.id.llOrderProductList);
        TextView tvOrderGoodsRemarks = itemView.findViewById(R.id.tvOrderGoodsRemarks);
        LinearLayout ll_all_price = itemView.findViewById(R.id.ll_all_price);
        LinearLayout llOrderBottom = itemView.findViewById(R.id.ll_order_bottom);
        Button btnOrderAccept = itemView.findViewById(R.id.btnOrderAccept);
        Button btnOrderRefuse = itemView.findViewById(R.id.btnOrderRefuse);
        Button btnOrderConfirmComplete = itemView.findViewById(R.id.btnOrderConfirmComplete);
        ImageButton btnOrderUserAddress = itemView.findViewById(R.id.btnOrderUserAddress);
        // Reservation rows have a single product, so the header is a fixed label and the expand
        // arrows are hidden.
        tvOrderGoodsTotal.setText(R.string.reservation_order_list_appointment_goods);
        btnOrderGoodsArrow.setVisibility(View.GONE);
        ivOrderListItemArrow.setVisibility(View.GONE);
        tvOrderSendHow.setText(itemOrder.appointModeDesc);
        // A null appointment time shows the default placeholder text.
        if (itemOrder.appointAt != null) {
            tvOrderSendTime.setText(TimeUtils.getTimeMMddHHmm(itemOrder.appointAt));
        } else {
            tvOrderSendTime.setText(R.string.default_time);
        }
        tvOrderState.setText(itemOrder.appointStatusDesc);
        // The cancellation row appears whenever cancelAppointAt is non-empty, whatever the status
        // is, and shows the reason description in its second child.
        if (!TextUtils.isEmpty(itemOrder.cancelAppointAt)) {
            llCancelOrder.setVisibility(View.VISIBLE);
            ((TextView) llCancelOrder.getChildAt(1)).setText(itemOrder.cancelAppointReasonDesc);
            tvCancelOrderGoneLine.setVisibility(View.GONE);
        } else {
            llCancelOrder.setVisibility(View.GONE);
            tvCancelOrderGoneLine.setVisibility(View.VISIBLE);
        }
        if (itemOrder.userAddressInfo != null) {
            if (!TextUtils.isEmpty(itemOrder.userAddressInfo.userName)) {
                tvOrderUserNickName.setText(itemOrder.userAddressInfo.userName);
            } else {
                tvOrderUserNickName.setText(R.string.unknow_name);
            }
            if (!TextUtils.isEmpty(itemOrder.userAddressInfo.userPhone)) {
                tvOrderUserMobile.setText(itemOrder.userAddressInfo.userPhone);
            } else {
                tvOrderUserMobile.setText(R.string.unknow_phone_number);
            }
            // Unlike order rows, the distance is shown as the raw string in brackets with no
            // number formatting. An empty address hides the address line.
            if (!TextUtils.isEmpty(itemOrder.userAddressInfo.address)) {
                if (!TextUtils.isEmpty(itemOrder.distance)) {
                    tvOrderUserAddress.setText("[" + itemOrder.distance + "]" + itemOrder.userAddressInfo.address);
                } else {
                    tvOrderUserAddress.setText(itemOrder.userAddressInfo.address);
                }
                tvOrderUserAddress.setVisibility(View.VISIBLE);
            } else {
                tvOrderUserAddress.setText("");
                tvOrderUserAddress.setVisibility(View.GONE);
            }
        } else {
            tvOrderUserNickName.setText(R.string.unknow_name);
            tvOrderUserMobile.setText(R.string.unknow_phone_number);
            tvOrderUserAddress.setText("");
            tvOrderUserAddress.setVisibility(View.GONE);
        }
        // Only one product is shown. The remark line and the header-keeping clean-up work the same
        // way as in order rows.
        if (itemOrder.productInfo != null) {
            llOrderGoodsDetailLayout.setVisibility(View.VISIBLE);
            llOrderProductList.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(itemOrder.remark)) {
                ((View) tvOrderGoodsRemarks.getParent()).setVisibility(View.VISIBLE);
                tvOrderGoodsRemarks.setText(itemOrder.remark);
            } else {
                ((View) tvOrderGoodsRemarks.getParent()).setVisibility(View.GONE);
            }

            llOrderProductList.removeViews(1, llOrderProductList.getChildCount() - 1);
            OrderProductListItemView orderGoodsItemView = new OrderProductListItemView(context);
            if (!TextUtils.isEmpty(itemOrder.productInfo.spec)) {
                orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfo.productName + "-" + itemOrder.productInfo.spec);
            } else {
                orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfo.productName);
            }
            // A null total leaves the price text blank.
            if (itemOrder.productInfo.totalPrice != null) {
                orderGoodsItemView.settvOrderFinalPrice("" + TimeUtils.getMumber2(itemOrder.productInfo.totalPrice));
            } else {
                orderGoodsItemView.settvOrderFinalPrice("");
            }
            orderGoodsItemView.setTvOrderGoodsQuantity("×" + itemOrder.productInfo.count);
            llOrderProductList.addView(orderGoodsItemView);
        } else {
            llOrderGoodsDetailLayout.setVisibility(View.GONE);
            llOrderProductList.setVisibility(View.GONE);
        }
        // Reservations have no price summary, so that row is always hidden.
        ll_all_price.setVisibility(View.GONE);
        // The finish line is shown only for a positive finish time. A null creation time leaves
        // whatever text the second line already had. The third line always shows appointId.
        if (itemOrder.finshAppointAt != null && itemOrder.finshAppointAt > 0) {
            ((OrderGoodsItemView) llOrderBottom.getChildAt(0)).setVisibility(View.VISIBLE);
            ((OrderGoodsItemView) llOrderBottom.getChildAt(0)).setTvOrderGoodsPriceTotal(TimeUtils.getTimeMMddHHmm(itemOrder.finshAppointAt));
        } else {
            ((OrderGoodsItemView) llOrderBottom.getChildAt(0)).setVisibility(View.GONE);
            ((OrderGoodsItemView) llOrderBottom.getChildAt(0)).setTvOrderGoodsPriceTotal("");
        }
        if (itemOrder.createAt != null) {
            ((OrderGoodsItemView) llOrderBottom.getChildAt(1)).setTvOrderGoodsPriceTotal(TimeUtils.getTimeMMddHHmm(itemOrder.createAt));
        }
        ((OrderGoodsItemView) llOrderBottom.getChildAt(2)).setTvOrderGoodsPriceTotal(itemOrder.appointId);
        btnOrderAccept.setText(R.string.fragment_order_accept);
        btnOrderUserAddress.setVisibility(View.INVISIBLE);
        // Both buttons send the reservation's id field to the presenter given as a parameter,
        // using the same action codes as orders.
        btnOrderAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateOrderState(itemOrder.id + "", TAKE_ORDER);
            }
        });
        btnOrderConfirmComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.updateOrderState(itemOrder.id + "", COMPLETE_ORDER);
            }
        });
        // A reservation waiting for confirmation shows accept and refuse. One in progress shows
        // only complete. Every other status hides all three.
        if (itemOrder.appointStatus == ReservationStatus.RESERVATION_NONE_CONFIRMED.intValue()) {
            //待确认
            btnOrderAccept.setVisibility(View.VISIBLE);
            btnOrderRefuse.setVisibility(View.VISIBLE);
            btnOrderConfirmComplete.setVisibility(View.GONE);
        } else if (itemOrder.appointStatus == ReservationStatus.RESERVATION_NONE_PROCESSING.intValue()) {
            //进行中
            btnOrderAccept.setVisibility(View.GONE);
            btnOrderRefuse.setVisibility(View.GONE);
            btnOrderConfirmComplete.setVisibility(View.VISIBLE);
        } else {
            //其他
            btnOrderAccept.setVisibility(View.GONE);
            btnOrderRefuse.setVisibility(View.GONE);
            btnOrderConfirmComplete.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the presenter has nothing more to load. The empty view is created only once,
     * then the list is marked complete and the keyboard is closed.
     */
    @Override
    public void onLoadAll() {
        if (xRecycler.getEmptyView() == null) {
            xRecycler.setEmptyView(OrderEmptyHelper.getEmptyView(this, 1));
        }
        xRecycler.loadComplete("");
        CommonUtils.closeSoftKeyBoard(this);
    }

    /**
     * Appends to the adapter's current data instead of replacing it, then redraws the whole list.
     */
    @Override
    public <T> void onLoadMoreFinish(List<T> result) {
        if (xRecycler.getEmptyView() == null) {
            xRecycler.setEmptyView(OrderEmptyHelper.getEmptyView(this, 1));
        }
        xRecycler.getAdapter().getData().addAll(result);
        xRecycler.getAdapter().notifyDataSetChanged();
        xRecycler.completeFlashOrLoad();
        CommonUtils.closeSoftKeyBoard(this);
    }

    /**
     * Replaces the results with a new page. In order mode the first row's server time seeds both
     * countdown clocks, so the timers measure against the server instead of the device clock. An
     * empty or null result leaves the clocks unchanged.
     */
    @Override
    public <T> void onRefreshFinish(List<T> data) {
        if (xRecycler.getEmptyView() == null) {
            xRecycler.setEmptyView(OrderEmptyHelper.getEmptyView(this, 1));
        }
        if (data != null && data.size() > 0 && presenter instanceof OrderOperationItemViewPresenter) {
            OrderItemBean result = (OrderItemBean) data.get(0);
            serverCurrentAt = result.getServerCurrentAt();
        }
        if (data != null && data.size() > 0 && presenter instanceof OrderOperationItemViewPresenter) {
            OrderItemBean result = (OrderItemBean) data.get(0);
            mDistributionServerCurrentAt = result.getServerCurrentAt();
        }
        xRecycler.getAdapter().setData(data);
        xRecycler.getAdapter().notifyDataSetChanged();
        xRecycler.completeFlashOrLoad();
        // Load-more is switched on only after the first result arrives.
        xRecycler.setLoadMoreEnable(true);
    }

    @Override
    public void stopRefreshAnim() {
        xRecycler.completeFlashOrLoad();
    }


    @Override
    public void setAcceptOrderCheck(boolean checked) {

    }


    /**
     * Number waiting for the call permission answer. It is cleared after dialing and after a
     * denial, so a later answer cannot dial an old number.
     */
    protected String requestPhoneNumber;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 99 is the request code used by requestPermissionCall, and other codes are ignored here.
        // An empty result array counts as a denial.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.i("权限被允许");
                if (!TextUtils.isEmpty(requestPhoneNumber)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + requestPhoneNumber));
                    startActivity(intent);
                    requestPhoneNumber = null;
                }
            } else {
                LogUtils.i("权限被拒绝");
                requestPhoneNumber = null;
            }
        }
    }

    public void requestPermissionCall() {
        ActivityCompat.requestPermissions(OrderSearchActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 99);
    }

    /**
     * After the given delay, asks the presenter to reload on the main thread. Each call starts its
     * own timer and nothing removes duplicates, so several rows reaching their final second can
     * trigger several reloads.
     */
    protected void flashAfterTime(long mInterval) {
        Observable.timer(mInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (presenter != null) {
                            presenter.onFlash();
                        }
                    }
                });
    }

    /**
     * Attaches the two delivery choice listeners for this order, enables both and restores their
     * active colours. The greyed state set during the last two minutes of the countdown is undone
     * only here.
     */
    private void setClick(final OrderListXRecyclerView.ViewHolder<OrderItemBean> holder, final String orderId) {
        holder.mOptionSelf.setEnabled(true);
        holder.mLayoutDadaBtn.setEnabled(true);
        // Both listeners capture orderId and replace any listeners left from an earlier bind of
        // this recycled row.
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
        // Restores the active backgrounds and text colours that the two-minute greying replaced.
        holder.mOptionSelf.setBackground(ContextCompat.getDrawable(OrderSearchActivity.this.mContext, R.drawable.bg_333333_btn));
        holder.mLayoutDadaBtn.setBackground(ContextCompat.getDrawable(OrderSearchActivity.this.mContext, R.drawable.bg_506dff_btn));
        holder.mOptionDada.setTextColor(ContextCompat.getColor(OrderSearchActivity.this.mContext, R.color.color_506dff));
        holder.mOptionCountTime.setTextColor(ContextCompat.getColor(OrderSearchActivity.this.mContext, R.color.color_FF4122));
    }

    private void submitThirdDelivery(String orderId) {
        // Requests third-party dispatch and reloads the list on success, which is how the row
        // moves to its next delivery status.
        JyAPIUtil.jyApi.submitThirdDelivery(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(BaseContext.getInstance()) {

                    @Override
                    public void onResponse(String result) {
                        presenter.onFlash();
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        // On failure, shows the server message in a dialog with one confirm button
                        // that only dismisses it. A null or empty error shows nothing.
                        if (errorResponseBean != null && !CheckUtil.isEmpty(errorResponseBean)) {
                            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, errorResponseBean.message);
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

    private void submitBusinessDelivery(String orderId) {
        // Hands the order to merchant delivery and reloads on success. No error handler is
        // overridden here, so failures are handled by ProgressSubscriber alone.
        JyAPIUtil.jyApi.submitBusinessDelivery(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>((BaseContext.getInstance())) {

                    @Override
                    public void onResponse(String result) {
                        presenter.onFlash();
                    }

                });
    }
}
