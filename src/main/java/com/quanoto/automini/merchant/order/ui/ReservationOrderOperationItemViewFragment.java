package com.quanoto.automini.merchant.order.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.EventBus;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.bean.BaseOpenHelper;
import com.quanoto.automini.merchant.order.bean.ListReservationOrderItem;
import com.quanoto.automini.merchant.order.push.OrderReservationRefreshPushEvent;
import com.quanoto.automini.merchant.order.tools.OrderEmptyHelper;
import com.quanoto.automini.merchant.order.ui.presenter.IOrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.presenter.ReservationOrderOperationItemViewPresenter;
import com.quanoto.automini.merchant.order.ui.widget.OppointOrderListXRecyclerView;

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
        // Bound like the search screen's reservation rows; this list also names the refuse and
        // complete buttons, and its phone and refuse buttons use the parent's handlers.
        OrderSearchActivity.setReservationItemViewData(otherHolder.itemView, itemOrder, getContext(), presenter);
        holder.btnOrderRefuse.setText(R.string.fragment_order_refuse);
        holder.btnOrderConfirmComplete.setText(R.string.fragment_order_complete);
        holder.btnOrderUserMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOrder.userAddressInfo != null && itemOrder.userAddressInfo.userPhone != null) {
                    callPhone(itemOrder.userAddressInfo.userPhone);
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
