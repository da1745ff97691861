/*
 * Order list page that reuses OrderOperationItemViewFragment without its order switch. The factory
 * stores the status in the arguments, view setup removes the switch after the parent binds it, and
 * the presenter's view is released when the view is destroyed.
 */
package com.quanoto.automini.merchant.order.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.order.bean.BaseOpenHelper;

public class OrderOtherItemViewFragment extends OrderOperationItemViewFragment {

    public static Fragment getInstance(Integer orderStatus) {
        Bundle bundle = new Bundle();
        // A null status leaves "key_order_status" out of the bundle entirely.
        if (orderStatus != null) {
            bundle.putInt("key_order_status", orderStatus);
        }
        // Creates the fragment through Fragment.instantiate, so the bundle becomes its arguments.
        return instantiate(BaseContext.getInstance(), OrderOtherItemViewFragment.class.getName(), bundle);
    }
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Has to run after super.initViewsAndEvents, which works with the bound views, and removes
        // the switch from the parent layout.
        rootLinearLayoutView.removeView(orderOpenSwitch);
    }

    @Override
    protected void setItemViewData(RecyclerView.ViewHolder otherHolder, BaseOpenHelper item, int position) {
        super.setItemViewData(otherHolder, item, position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's hold on the view after the base teardown.
        presenter.releaseView();
    }

}
