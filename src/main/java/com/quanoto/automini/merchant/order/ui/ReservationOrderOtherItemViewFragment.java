package com.quanoto.automini.merchant.order.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quanoto.automini.merchant.base.BaseContext;

/**
 * The reservation tabs after the first: the same list without the auto-accept switch.
 */
public class ReservationOrderOtherItemViewFragment extends ReservationOrderOperationItemViewFragment {

    /**
     * A null status (the all tab) leaves "key_order_status" out of the bundle.
     */
    public static Fragment getInstance(Integer orderStatus) {
        Bundle bundle = new Bundle();
        if (orderStatus != null) {
            bundle.putInt(KEY_ORDER_STATUS, orderStatus);
        }
        return instantiate(BaseContext.getInstance(), ReservationOrderOtherItemViewFragment.class.getName(), bundle);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Only the first tab keeps the switch.
        rootLinearLayoutView.removeView(orderOpenSwitch);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.releaseView();
    }
}
