package com.quanoto.automini.merchant.order.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.Utils.TimeUtils;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.base.BaseFragment;
import com.quanoto.automini.merchant.order.bean.BaseOpenHelper;
import com.quanoto.automini.merchant.order.bean.OrderItemBean;
import com.quanoto.automini.merchant.order.bean.OrderStatus;
import com.quanoto.automini.merchant.order.push.OrderRefreshPushEvent;
import com.quanoto.automini.merchant.order.tools.OrderEmptyHelper;
import com.quanoto.automini.merchant.order.ui.presenter.IOrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.presenter.OrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.widget.OppointOrderListXRecyclerView;
import com.quanoto.automini.merchant.order.ui.widget.OrderGoodsItemView;
import com.quanoto.automini.merchant.order.ui.widget.OrderProductListItemView;
import com.quanoto.automini.merchant.order.view.OrderOperationItemView;
import com.quanoto.automini.merchant.view.XRecycleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单列表页（业务逻辑）
 */

public class OppointOrderOperationItemViewFragment extends BaseFragment implements OrderOperationItemView, CompoundButton.OnCheckedChangeListener {
    public static final int CANCEL_ORDER = 3;
    public static final int COMPLETE_ORDER = 1;
    protected static final String KEY_ORDER_STATUS = "key_order_status";
    public static final int TAKE_ORDER = 2;
    @BindView(R.id.orderOpenSwitch)
    SwitchCompat orderOpenSwitch;
    XRecycleView xRecycleView;
    @BindView(R.id.rootLinearLayoutView)
    LinearLayout rootLinearLayoutView;

    protected IOrderOperationItemViewPresenter presenter;
    private List<BaseOpenHelper> list = new ArrayList();
    private HashMap<String, Integer> visableHashMap = new HashMap<>();
    private Integer orderStatusPage = null;
    protected String requestPhoneNumber;

    public static Fragment getInstance(Integer orderStatus) {
        Bundle bundle = new Bundle();
        if (orderStatus != null) {
            bundle.putInt(KEY_ORDER_STATUS, orderStatus);
        }
        return Fragment.instantiate(BaseContext.getInstance(), OppointOrderOperationItemViewFragment.class.getName(), bundle);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.item_main_order_operation;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing status argument reads as -1 and becomes null, which is the unfiltered page.
        // getInstance omits the key when given null.
        final Integer orderStatus = getArguments().getInt(KEY_ORDER_STATUS, -1);
        orderStatusPage = orderStatus == -1 ? null : orderStatus;
        OppointOrderListXRecyclerView OppointOrderListXRecyclerView = new OppointOrderListXRecyclerView(getActivity());
        // A final copy of the page status for the event callback below.
        final Integer statusOrder = orderStatusPage;
        xRecycleView = OppointOrderListXRecyclerView.getView(list, R.layout.item_oppoint_order_list, new OppointOrderListXRecyclerView.SetViewDataCallBack<BaseOpenHelper>() {
            @Override
            public void setViewData(RecyclerView.ViewHolder holder, BaseOpenHelper helper, int pos) {
                setItemViewData(holder, helper, pos);
            }
        });
        rootLinearLayoutView.addView(xRecycleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        presenter = initPresenter(orderStatusPage);
        xRecycleView.setOnXRecycleListener(presenter);
        xRecycleView.setEmptyView(OrderEmptyHelper.getEmptyView(getContext(), 2));
        orderOpenSwitch.setOnCheckedChangeListener(this);

        presenter.onFlash();

        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<String>() {
            @Override
            public void onEvent(String value) {
                switch (value) {
                    case "update_take_order_count_time"://15分钟的接单时间刷新
                        if ((statusOrder == OrderStatus.STATUS_PAYED || statusOrder == null) && presenter instanceof OrderOperationItemViewPresenter) {
                            if (serverCurrentAt > 0) {
                                // Each event moves the local copy of the server clock on by one
                                // second, so the countdown stays right only while this event is
                                // posted once per second. It stays idle until a refresh has set
                                // serverCurrentAt above zero.
                                serverCurrentAt += 1000L;
                                if (xRecycleView.getAdapter().getData() != null && xRecycleView.getAdapter().getData().size() > 0) {
                                    // Only rows attached to the RecyclerView are updated here.
                                    // Rows scrolled off get their countdown text when they are
                                    // bound again in setItemViewData.
                                    for (int i = 0; i < xRecycleView.getRecyclerView().getChildCount(); i++) {
                                        View view = xRecycleView.getRecyclerView().getChildAt(i);
                                        if (view == null) {
                                            break;
                                        }
                                        // The tag is the holder that setItemViewData stores on
                                        // every bound row, so rows never bound there carry no tag
                                        // and are skipped.
                                        OppointOrderListXRecyclerView.ViewHolder viewHolder = (OppointOrderListXRecyclerView.ViewHolder) view.getTag();
                                        if (viewHolder != null) {
                                            Button btnOrderAccept2 = viewHolder.btnOrderAccept;
                                            OrderItemBean data = (OrderItemBean) viewHolder.getData();
                                            long time = data.paySuccessAt;
                                            // The accept window is 15 minutes (900000 ms) from
                                            // payment, measured on the server clock. Example:
                                            // paySuccessAt 1,000,000 and serverCurrentAt 1,300,000
                                            // give 900000 - 300000 = 600000 ms, shown as ten
                                            // minutes left.
                                            long orderAcceptTime = 900000L - (serverCurrentAt - time);
                                            if (orderAcceptTime >= 0) {
                                                btnOrderAccept2.setText("接单" + "(剩余 " + TimeUtils.getHs2MMss(orderAcceptTime) + ")");
                                                // In the last second, a single refresh is scheduled
                                                // for when the window closes so the expired order
                                                // reloads with its new state. Zero is excluded here
                                                // but included in setItemViewData.
                                                if (orderAcceptTime <= 1000L && orderAcceptTime > 0) {//倒计时即将结束时刷新列表
                                                    flashAfterTime(orderAcceptTime);
                                                }
                                            } else {
                                                btnOrderAccept2.setText(R.string.order_accept_order);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case "update_take_order_list"://刷新接单列表
                        // The list refresh event reloads only the paid page, while the countdown
                        // above also runs on the unfiltered page.
                        if (statusOrder == OrderStatus.STATUS_PAYED && presenter instanceof OrderOperationItemViewPresenter) {
                            presenter.onFlash();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<OrderRefreshPushEvent>() {
            @Override
            public void onEvent(OrderRefreshPushEvent value) {
                // Push events reload whichever page is using the default presenter.
                if (presenter instanceof OrderOperationItemViewPresenter) {
                    presenter.onFlash();
                }
            }
        });
    }


    protected void flashAfterTime(long orderAcceptTime) {
        // A one-shot timer that fires on the main thread and then asks the presenter for a full
        // refresh.
        Observable.timer(orderAcceptTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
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

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // Switch changes are acted on only while this fragment is shown, so state changes made
        // while it is hidden trigger neither the dialog nor the presenter.
        if (!isHidden() && isVisible()) {
            if (isChecked) {
                // Turning auto-accept on needs confirmation. Turning it off goes straight to the
                // presenter.
                DialogManager.getInstance().creatConfirmDialog(getContext(), R.string.order_dialog_title_take)
                        .setContent(R.string.order_dialog_content_take).setIsCanceledOnTouchOutside(false).setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onAutoAcceptStatusChange(buttonView.isChecked());// 在确认框中触发处理
                    }
                }).setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reverting the switch with the listener detached keeps setChecked from
                        // calling onCheckedChanged again and opening a second dialog.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!buttonView.isChecked());
                        buttonView.setOnCheckedChangeListener(OppointOrderOperationItemViewFragment.this);
                    }
                }).show();
            } else {
                presenter.onAutoAcceptStatusChange(buttonView.isChecked());// 直接去掉勾选
            }
        }
    }


    protected void setItemViewData(RecyclerView.ViewHolder otherHolder, BaseOpenHelper data, int position) {
        final OppointOrderListXRecyclerView.ViewHolder<OrderItemBean> holder = new OppointOrderListXRecyclerView.ViewHolder<>(otherHolder, (OrderItemBean) data);
        // The holder is attached to the row before the null check, so the countdown loop can
        // always find a holder on a bound row.
        otherHolder.itemView.setTag(holder);
        if (data == null) {
            return;
        }
        final OrderItemBean itemOrder = (OrderItemBean) data;
        if (itemOrder != null) {
            // Status values 0 and 1 both show the plain print label. Any other value leaves the
            // text the recycled row already had.
            if (itemOrder.printerStatus == 0) {
                holder.tv_printer.setText("打印");
            } else if (itemOrder.printerStatus == 1) {
                holder.tv_printer.setText("打印");
            } else if (itemOrder.printerStatus == 2) {
                holder.tv_printer.setText("打印成功");
            } else if (itemOrder.printerStatus == 3) {
                holder.tv_printer.setText("打印失败");
            }
        }

        //ui展示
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

        if (itemOrder.shippingAt > 0) {
            holder.tvOrderSendTime.setText(TimeUtils.getTimeMMddHHmm(itemOrder.shippingAt));
        } else {
            holder.tvOrderSendTime.setText(R.string.default_time);
        }

        if (!TextUtils.isEmpty(itemOrder.orderStatusDec)) {
            holder.tvOrderState.setText(itemOrder.orderStatusDec);
            //根据订单的状态改变字体的颜色
            if (itemOrder.orderStatusDec.equals(getString(R.string.not_service_order))) {
                holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_FF4122));
            } else if (itemOrder.orderStatusDec.equals(getString(R.string.in_service_order))) {
                holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_63c42b));
            } else {
                holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_999999));
            }
        } else {
            holder.tvOrderState.setText(R.string.unknow_state);
            holder.tvOrderState.setTextColor(getResources().getColor(R.color.color_999999));
        }

        // The cancel reason appears only on the cancelled-orders page. Child 1 of llCancelOrder is
        // the text view that receives it.
        if (!TextUtils.isEmpty(itemOrder.cancelStatusDec) && orderStatusPage == OrderStatus.STATUS_CANCELED) {
            holder.llCancelOrder.setVisibility(View.VISIBLE);
            ((TextView) holder.llCancelOrder.getChildAt(1)).setText(itemOrder.cancelStatusDec);
            holder.tvCancelOrderGoneLine.setVisibility(View.GONE);
        } else {
            holder.llCancelOrder.setVisibility(View.GONE);
            holder.tvCancelOrderGoneLine.setVisibility(View.VISIBLE);
        }

        if (itemOrder.userAddressInfo != null) {
            if (!TextUtils.isEmpty(itemOrder.userAddressInfo.userName)) {//用户地址栏显示配送地址里面的姓名，而非下单的时候的姓名
                holder.tvOrderUserNickName.setText(itemOrder.userAddressInfo.userName);
            } else {
                holder.tvOrderUserNickName.setText(R.string.unknow_name);
            }
            if (itemOrder.shippingMode == 1) {//等于1取配送地址里面的电话号码，否则取下单时预留的手机号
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
                    // distance must be a numeric string. Double.valueOf throws
                    // NumberFormatException otherwise. getMumber2 formats it before the km label.
                    holder.tvOrderUserAddress.setText("[" + TimeUtils.getMumber2(Double.valueOf(itemOrder.distance)) + "km]" + itemOrder.userAddressInfo.address);
                } else {
                    holder.tvOrderUserAddress.setText(itemOrder.userAddressInfo.address);
                }
            } else {
                holder.tvOrderUserAddress.setText(R.string.unkonw_address);
            }

        } else {//订单里面根本就没有userAddressInfo
            holder.tvOrderUserNickName.setText(R.string.unknow_name);
            if (itemOrder.shippingMode == 1) {//等于1取配送地址里面的电话号码，否则取下单时预留的手机号
                holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
            } else {
                if (!TextUtils.isEmpty(itemOrder.reservedPhone)) {
                    holder.tvOrderUserMobile.setText(itemOrder.reservedPhone);
                } else {
                    holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
                }
            }
            holder.tvOrderUserAddress.setText(R.string.unkonw_address);
        }

        //如果商品列表不为0才显示，否则不显示商品列表
        if (itemOrder.productInfoList != null && itemOrder.productInfoList.size() > 0) {
            holder.llOrderGoodsDetailLayout.setVisibility(View.VISIBLE);//商品详情
            holder.llOrderProductList.setVisibility(View.VISIBLE);
            //移除第一项之后的旧商品项
            holder.llOrderProductList.removeViews(1, holder.llOrderProductList.getChildCount() - 1);
            //填充商品列表内容
            for (int i = 0; i < itemOrder.productInfoList.size(); i++) {
                OrderProductListItemView orderGoodsItemView = new OrderProductListItemView(getContext());

                if (!TextUtils.isEmpty(itemOrder.productInfoList.get(i).spec)) {
                    orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfoList.get(i).productName + "-" + itemOrder.productInfoList.get(i).spec);
                } else {
                    orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfoList.get(i).productName);
                }
                // Original price is unitPrice times count. A lower totalPrice means a discount, so
                // both prices are shown. Example: 10 × 3 = 30 with totalPrice 25 shows 25 and 30.
                // Otherwise the original price is cleared.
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

            if (!TextUtils.isEmpty(itemOrder.remark)) {
                ((View) holder.tvOrderGoodsRemarks.getParent()).setVisibility(View.VISIBLE);
                holder.tvOrderGoodsRemarks.setText(itemOrder.remark);
            } else {
                ((View) holder.tvOrderGoodsRemarks.getParent()).setVisibility(View.GONE);
            }


            if (itemOrder.packageFee != null || itemOrder.freight != null) {
                holder.ll_goods_send_fee.setVisibility(View.VISIBLE);
                // Children 1 and 2 are the package-fee and freight rows, so this depends on the
                // layout's child order. Each row is hidden when its fee is null or not above zero.
                OrderProductListItemView packageFee = (OrderProductListItemView) holder.ll_goods_send_fee.getChildAt(1);
                OrderProductListItemView sendFee = (OrderProductListItemView) holder.ll_goods_send_fee.getChildAt(2);

                if (itemOrder.packageFee != null && itemOrder.packageFee > 0.0) {
                    packageFee.setVisibility(View.VISIBLE);
                    packageFee.settvOrderFinalPrice(TimeUtils.getMumber2(itemOrder.packageFee));
                } else {
                    packageFee.setVisibility(View.GONE);
                }

                if (itemOrder.freight != null && itemOrder.freight > 0.0) {
                    sendFee.setVisibility(View.VISIBLE);
                    sendFee.settvOrderFinalPrice(TimeUtils.getMumber2(itemOrder.freight));
                } else {
                    sendFee.setVisibility(View.GONE);
                }
            } else {
                holder.ll_goods_send_fee.setVisibility(View.GONE);
            }

            if (itemOrder.isGoodsListOpen) {//商品列表是否打开
                holder.llOrderProductList.setVisibility(View.VISIBLE);
                holder.btnOrderGoodsArrow.setText(R.string.order_item_goods_info_close);
                // A zero-length animator just sets the arrow's rotation. Both states are set
                // explicitly because recycled rows keep the rotation of their last order.
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.ivOrderListItemArrow, "rotation", 0f, -180f);
                animator.setDuration(0);
                animator.start();
            } else {
                holder.llOrderProductList.setVisibility(View.GONE);
                holder.btnOrderGoodsArrow.setText(R.string.order_item_goods_info_show);
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.ivOrderListItemArrow, "rotation", -180f, 0f);
                animator.setDuration(0);
                animator.start();
            }
        } else {//商品列表为0的时候
            holder.llOrderGoodsDetailLayout.setVisibility(View.GONE);//商品详情
            holder.llOrderProductList.setVisibility(View.GONE);
            holder.ll_goods_send_fee.setVisibility(View.GONE);
        }

        // A negative amount shows the unknown label, while zero is shown as a price.
        if (itemOrder.actualAmount >= 0) {
            holder.tvOrderBillPrice.setText(TimeUtils.getMumber2(itemOrder.actualAmount));
        } else {
            holder.tvOrderBillPrice.setText(R.string.unknow_count);
        }

        // llOrderBottom children 0, 1 and 2 hold the finish time, the creation time and the order
        // id, in that layout order.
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

        //点击事件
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
        // INVISIBLE hides the address button but keeps its space in the row layout.
        holder.btnOrderUserAddress.setVisibility(View.INVISIBLE);

        holder.btnOrderUserMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number dialled follows the same shippingMode rule as the displayed number.
                // Nothing happens when the chosen number is
                // missing, and a toast appears when it does not pass the mobile check.
                if (itemOrder.shippingMode == 1) {//等于1拨打配送地址里面的电话号码，否则拨打下单时预留的手机号
                    if (itemOrder.userAddressInfo != null && itemOrder.userAddressInfo.userPhone != null) {//拨打订单上的联系人电话
                        callPhone(itemOrder.userAddressInfo.userPhone);
                    }
                } else {
                    if (!TextUtils.isEmpty(itemOrder.reservedPhone)) {
                        callPhone(itemOrder.reservedPhone);
                    }
                }
            }
        });


        holder.btnOrderAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a string for the presenter.
                presenter.updateOrderState(itemOrder.id + "", TAKE_ORDER);
            }
        });

        holder.btnOrderRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝的时候在APP端做个确认框
                refuseOrder(itemOrder.id);
            }
        });

        holder.btnOrderConfirmComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateOrderState(itemOrder.id + "", COMPLETE_ORDER);
            }
        });

        // This runs after the page-based button setup above and replaces it. Paid orders get
        // accept and refuse with the countdown, accepted orders get complete, and every other
        // status gets no action buttons.
        if(itemOrder.orderStatus == OrderStatus.STATUS_PAYED.intValue()){
            holder.btnOrderAccept.setVisibility(View.VISIBLE);
            holder.btnOrderRefuse.setVisibility(View.VISIBLE);
            holder.btnOrderConfirmComplete.setVisibility(View.GONE);

            // Same 15-minute formula as the tick handler, applied once at bind time so a freshly
            // bound row shows the right remaining time before the next tick.
            long orderAcceptTime = 900000L - (serverCurrentAt - itemOrder.paySuccessAt);
            if(orderAcceptTime>=0){
                holder.btnOrderAccept.setText("接单(剩余 "+ TimeUtils.getHs2MMss(orderAcceptTime) + ")");
                if (orderAcceptTime <= 1000L) {//倒计时即将结束时刷新列表
                    flashAfterTime(orderAcceptTime);
                }
            }else{
                holder.btnOrderAccept.setText(R.string.order_accept_order);
            }
        }else {
            if (itemOrder.orderStatus == OrderStatus.STATUS_ACCEPT_ORDER.intValue()) {
                holder.btnOrderAccept.setVisibility(View.GONE);
                holder.btnOrderRefuse.setVisibility(View.GONE);
                holder.btnOrderConfirmComplete.setVisibility(View.VISIBLE);
            } else {
                holder.btnOrderAccept.setVisibility(View.GONE);
                holder.btnOrderRefuse.setVisibility(View.GONE);
                holder.btnOrderConfirmComplete.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Dials phone, or asks for the call permission first; a number that fails the mobile check
     * shows a toast.
     */
    protected void callPhone(String phone) {
        if (TelephoneUtils.isMobile(phone)) {
            // From API 23 the call permission is checked at run time. Without it,
            // the number is stored and dialled from onRequestPermissionsResult
            // once the user grants it.
            if (Build.VERSION.SDK_INT >= 23) {
                PackageManager pm = getContext().getPackageManager();
                boolean permission = (PackageManager.PERMISSION_GRANTED ==
                        pm.checkPermission(
                                getString(R.string.call_phone_pressimion),
                                getString(R.string.package_name_app)));
                if (permission) {
                    Intent intent = new Intent();
                    intent.setAction(getString(R.string.action_dia_phone_number));
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {//权限请求
                    requestPhoneNumber = phone;
                    requestPermissonCall();
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        } else {
            Toast.makeText(getActivity(), R.string.has_no_phone_number, Toast.LENGTH_SHORT).show();
        }
    }

    public void requestPermissonCall() {
        requestPermissions(new String[]{"android.permission.CALL_PHONE"},
                99);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 99 must match the request code used in requestPermissonCall.
        if (requestCode == 99) {
            // An empty grantResults array means the request was interrupted, which is treated like
            // a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意拨打电话权限
                LogUtils.i("权限被允许");
                if (!TextUtils.isEmpty(requestPhoneNumber)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + requestPhoneNumber));
                    startActivity(intent);
                    // The pending number is cleared after either outcome so a later grant never
                    // dials a stale number.
                    requestPhoneNumber = null;
                }
            } else {
                //用户不同意，自行处理即可
                LogUtils.i("权限被拒绝");
                requestPhoneNumber = null;
            }
        }
    }

    protected void refuseOrder(final String orderId) {
        DialogManager.getInstance().creatConfirmDialog(getContext(), R.string.order_dialog_refuse_order_title)
                .setContent(R.string.order_dialog_refuse_order_content).setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateOrderState(orderId, CANCEL_ORDER);//拒绝订单
            }
        }).show();
    }


    /**
     * Subclasses may return another presenter. The countdown, list refresh and push refresh all
     * check for OrderOperationItemViewPresenter, so other presenters get none of them.
     */
    protected IOrderOperationItemViewPresenter initPresenter(Integer orderStatus) {
        return new OrderOperationItemViewPresenter(this, orderStatus);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View isNeedLec() {
        return null;
    }


    @Override
    public <T> void onRefreshFinish(List<T> result) {
        // The server clock is taken from the first item of a non-empty refresh, and only on the
        // paid page or the unfiltered page, where countdowns are shown.
        if (result != null && result.size() > 0 && presenter instanceof OrderOperationItemViewPresenter
                && (orderStatusPage == OrderStatus.STATUS_PAYED || orderStatusPage == null)) {//15分钟
            OrderItemBean orderItemBean = (OrderItemBean) result.get(0);
            serverCurrentAt = orderItemBean.getServerCurrentAt();
        }
        // On the accepted-orders page every order starts with its product list open. The check
        // looks only at the first item's status.
        if (presenter instanceof OrderOperationItemViewPresenter && result != null && result.size() > 0 &&
                ((OrderItemBean) result.get(0)).orderStatus == OrderStatus.STATUS_ACCEPT_ORDER.intValue()
                && orderStatusPage == OrderStatus.STATUS_ACCEPT_ORDER) {
            for (int i = 0; i < result.size(); i++) {
                OrderItemBean orderItemBean = (OrderItemBean) result.get(i);
                orderItemBean.isGoodsListOpen = true;//设置订单列表的默认为开启状态
            }
        }


        // A refresh replaces all adapter data and turns load-more back on. onLoadMoreFinish
        // appends instead.
        xRecycleView.getAdapter().setData(result);
        xRecycleView.getAdapter().notifyDataSetChanged();
        xRecycleView.completeFlashOrLoad();
        xRecycleView.setLoadMoreEnable(true);
    }

    /**
     * Server time in milliseconds, taken from the last refresh and moved on locally by the tick
     * event. It stays 0 until the first non-empty refresh.
     */
    private long serverCurrentAt;

    @Override
    public <T> void onLoadMoreFinish(List<T> result) {
        if (presenter instanceof OrderOperationItemViewPresenter && result != null && result.size() > 0 &&
                ((OrderItemBean) result.get(0)).orderStatus == OrderStatus.STATUS_ACCEPT_ORDER.intValue() &&
                orderStatusPage == OrderStatus.STATUS_ACCEPT_ORDER) {
            for (int i = 0; i < result.size(); i++) {
                OrderItemBean orderItemBean = (OrderItemBean) result.get(i);
                orderItemBean.isGoodsListOpen = true;//设置订单列表的默认为开启状态
            }
        }

        xRecycleView.getAdapter().getData().addAll(result);
        xRecycleView.getAdapter().notifyDataSetChanged();
        xRecycleView.completeFlashOrLoad();
    }

    @Override
    public void setAcceptOrderCheck(boolean check) {
        // The switch is set from presenter data with the listener removed, so this update never
        // opens the confirm dialog or reports a change back.
        orderOpenSwitch.setOnCheckedChangeListener(null);
        orderOpenSwitch.setChecked(check);
        orderOpenSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onLoadAll() {
        xRecycleView.loadComplete("加载完成所有数据");
    }

    @Override
    public void stopRefreshAnim() {
        xRecycleView.completeFlashOrLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lets go of this view when the fragment is destroyed.
        presenter.releaseView();
    }

    private boolean isLonLat(String str) {
        // Empty text and a parsed value of zero both count as no coordinate. Non-numeric text
        // throws NumberFormatException.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (Double.valueOf(str) == 0) {
            return false;
        } else {
            return true;
        }
    }
}
