package com.quanoto.automini.merchant.order.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.Utils.TelephoneUtils;
import com.quanoto.automini.merchant.Utils.TimeUtils;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.bean.BaseOpenHelper;
import com.quanoto.automini.merchant.order.bean.ListReservationOrderItem;
import com.quanoto.automini.merchant.order.bean.ReservationStatus;
import com.quanoto.automini.merchant.order.push.OrderReservationRefreshPushEvent;
import com.quanoto.automini.merchant.order.tools.OrderEmptyHelper;
import com.quanoto.automini.merchant.order.ui.presenter.IOrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.presenter.ReservationOrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.widget.OppointOrderListXRecyclerView;
import com.quanoto.automini.merchant.order.ui.widget.OrderGoodsItemView;
import com.quanoto.automini.merchant.order.ui.widget.OrderProductListItemView;

/**
 * 预约单列表页：the first reservation tab (awaiting confirmation) with the auto-accept switch.
 * Rows are reservation orders, bound like the reservation rows of the search screen, and a
 * reservation push reloads the page.
 */
public class ReservationOrderOperationItemViewFragment extends OppointOrderOperationItemViewFragment {

    /**
     * A null status leaves "key_order_status" out of the bundle, which lists every reservation.
     */
    public static Fragment getInstance(Integer orderStatus) {
        Bundle bundle = new Bundle();
        if (orderStatus != null) {
            bundle.putInt(KEY_ORDER_STATUS, orderStatus);
        }
        return Fragment.instantiate(BaseContext.getInstance(), ReservationOrderOperationItemViewFragment.class.getName(), bundle);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        xRecycleView.setEmptyView(OrderEmptyHelper.getEmptyView(getContext(), OrderEmptyHelper.EMPTY_YU_LIST));
        // Reservation pushes (voiceType 4/5) reload the page.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<OrderReservationRefreshPushEvent>() {
            @Override
            public void onEvent(OrderReservationRefreshPushEvent value) {
                presenter.onFlash();
            }
        });
    }

    @Override
    protected IOrderOperationItemViewPresenter initPresenter(Integer orderStatus) {
        return new ReservationOrderOperationItemViewPresenter(this, orderStatus, getContext());
    }

    @Override
    protected void setItemViewData(RecyclerView.ViewHolder otherHolder, BaseOpenHelper item, int position) {
        final OppointOrderListXRecyclerView.ViewHolder<ListReservationOrderItem> holder = new OppointOrderListXRecyclerView.ViewHolder<>(otherHolder, (ListReservationOrderItem) item);
        otherHolder.itemView.setTag(holder);
        if (item == null) {
            return;
        }
        final ListReservationOrderItem itemOrder = (ListReservationOrderItem) item;
        holder.tvOrderGoodsTotal.setText(R.string.reservation_order_list_appointment_goods);
        holder.btnOrderGoodsArrow.setVisibility(View.GONE);
        holder.ivOrderListItemArrow.setVisibility(View.GONE);
        holder.tvOrderSendHow.setText(itemOrder.appointModeDesc);
        if (itemOrder.appointAt != null) {
            holder.tvOrderSendTime.setText(TimeUtils.getTimeMMddHHmm(itemOrder.appointAt));
        } else {
            holder.tvOrderSendTime.setText(R.string.default_time);
        }
        holder.tvOrderState.setText(itemOrder.appointStatusDesc);
        // The cancel row shows when a cancel time is present; its text is the cancel reason.
        if (!TextUtils.isEmpty(itemOrder.cancelAppointAt)) {
            holder.llCancelOrder.setVisibility(View.VISIBLE);
            ((TextView) holder.llCancelOrder.getChildAt(1)).setText(itemOrder.cancelAppointReasonDesc);
            holder.tvCancelOrderGoneLine.setVisibility(View.GONE);
        } else {
            holder.llCancelOrder.setVisibility(View.GONE);
            holder.tvCancelOrderGoneLine.setVisibility(View.VISIBLE);
        }
        if (itemOrder.userAddressInfo != null) {
            if (!TextUtils.isEmpty(itemOrder.userAddressInfo.userName)) {
                holder.tvOrderUserNickName.setText(itemOrder.userAddressInfo.userName);
            } else {
                holder.tvOrderUserNickName.setText(R.string.unknow_name);
            }
            if (!TextUtils.isEmpty(itemOrder.userAddressInfo.userPhone)) {
                holder.tvOrderUserMobile.setText(itemOrder.userAddressInfo.userPhone);
            } else {
                holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
            }
            if (!TextUtils.isEmpty(itemOrder.userAddressInfo.address)) {
                if (!TextUtils.isEmpty(itemOrder.distance)) {
                    holder.tvOrderUserAddress.setText("[" + itemOrder.distance + "]" + itemOrder.userAddressInfo.address);
                } else {
                    holder.tvOrderUserAddress.setText(itemOrder.userAddressInfo.address);
                }
                holder.tvOrderUserAddress.setVisibility(View.VISIBLE);
            } else {
                holder.tvOrderUserAddress.setText("");
                holder.tvOrderUserAddress.setVisibility(View.GONE);
            }
        } else {
            holder.tvOrderUserNickName.setText(R.string.unknow_name);
            holder.tvOrderUserMobile.setText(R.string.unknow_phone_number);
            holder.tvOrderUserAddress.setText("");
            holder.tvOrderUserAddress.setVisibility(View.GONE);
        }
        if (itemOrder.productInfo != null) {
            holder.llOrderGoodsDetailLayout.setVisibility(View.VISIBLE);
            holder.llOrderProductList.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(itemOrder.remark)) {
                ((View) holder.tvOrderGoodsRemarks.getParent()).setVisibility(View.VISIBLE);
                holder.tvOrderGoodsRemarks.setText(itemOrder.remark);
            } else {
                ((View) holder.tvOrderGoodsRemarks.getParent()).setVisibility(View.GONE);
            }
            // Child 0 is the fixed header; the single product row of the last bind is replaced.
            holder.llOrderProductList.removeViews(1, holder.llOrderProductList.getChildCount() - 1);
            OrderProductListItemView orderGoodsItemView = new OrderProductListItemView(getContext());
            if (!TextUtils.isEmpty(itemOrder.productInfo.spec)) {
                orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfo.productName + "-" + itemOrder.productInfo.spec);
            } else {
                orderGoodsItemView.setTvOrderGoodsName(itemOrder.productInfo.productName);
            }
            if (itemOrder.productInfo.totalPrice != null) {
                orderGoodsItemView.settvOrderFinalPrice("" + TimeUtils.getMumber2(itemOrder.productInfo.totalPrice));
            } else {
                orderGoodsItemView.settvOrderFinalPrice("");
            }
            orderGoodsItemView.setTvOrderGoodsQuantity("×" + itemOrder.productInfo.count);
            holder.llOrderProductList.addView(orderGoodsItemView);
        } else {
            holder.llOrderGoodsDetailLayout.setVisibility(View.GONE);
            holder.llOrderProductList.setVisibility(View.GONE);
        }
        // Reservations have no total price row; the bottom rows are finish time, create time and
        // reservation number.
        holder.ll_all_price.setVisibility(View.GONE);
        if (itemOrder.finshAppointAt != null && itemOrder.finshAppointAt > 0) {
            ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setVisibility(View.VISIBLE);
            ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setTvOrderGoodsPriceTotal(TimeUtils.getTimeMMddHHmm(itemOrder.finshAppointAt));
        } else {
            ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setVisibility(View.GONE);
            ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(0)).setTvOrderGoodsPriceTotal("");
        }
        if (itemOrder.createAt != null) {
            ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(1)).setTvOrderGoodsPriceTotal(TimeUtils.getTimeMMddHHmm(itemOrder.createAt));
        }
        ((OrderGoodsItemView) holder.llOrderBottom.getChildAt(2)).setTvOrderGoodsPriceTotal(itemOrder.appointId);
        holder.btnOrderAccept.setText(R.string.fragment_order_accept);
        holder.btnOrderRefuse.setText(R.string.fragment_order_refuse);
        holder.btnOrderConfirmComplete.setText(R.string.fragment_order_complete);
        holder.btnOrderUserAddress.setVisibility(View.INVISIBLE);
        holder.btnOrderUserMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOrder.userAddressInfo != null && itemOrder.userAddressInfo.userPhone != null) {
                    if (TelephoneUtils.isMobile(itemOrder.userAddressInfo.userPhone)) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            PackageManager pm = getContext().getPackageManager();
                            boolean permission = (PackageManager.PERMISSION_GRANTED ==
                                    pm.checkPermission(getString(R.string.call_phone_pressimion), getString(R.string.package_name_app)));
                            if (permission) {
                                Intent intent = new Intent();
                                intent.setAction(getString(R.string.action_dia_phone_number));
                                intent.setData(Uri.parse("tel:" + itemOrder.userAddressInfo.userPhone));
                                startActivity(intent);
                            } else {//权限请求
                                requestPhoneNumber = itemOrder.userAddressInfo.userPhone;
                                requestPermissonCall();
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + itemOrder.userAddressInfo.userPhone));
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.has_no_phone_number, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.btnOrderAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateOrderState(itemOrder.id + "", TAKE_ORDER);
            }
        });
        holder.btnOrderRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝的时候在APP端做个确认框
                DialogManager.getInstance().creatConfirmDialog(getContext(), R.string.order_dialog_refuse_order_title)
                        .setContent(R.string.order_dialog_refuse_order_content).setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.updateOrderState(itemOrder.id, CANCEL_ORDER);
                    }
                }).show();
            }
        });
        holder.btnOrderConfirmComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateOrderState(itemOrder.id + "", COMPLETE_ORDER);
            }
        });
        // Awaiting confirmation offers accept and refuse, confirmed offers complete, and every
        // other status no button.
        if (itemOrder.appointStatus == ReservationStatus.RESERVATION_NONE_CONFIRMED.intValue()) {
            holder.btnOrderAccept.setVisibility(View.VISIBLE);
            holder.btnOrderRefuse.setVisibility(View.VISIBLE);
            holder.btnOrderConfirmComplete.setVisibility(View.GONE);
        } else if (itemOrder.appointStatus == ReservationStatus.RESERVATION_NONE_PROCESSING.intValue()) {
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
