/*
 * Activity that hosts ReservationOrderMainFragment in R.id.layout. It keeps CountDownService
 * running from onCreate until onDestroy. loadData logs a page event plus the first tab's event.
 */
package com.quanoto.automini.merchant.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.UmsAgentUtil;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.order.service.CountDownService;

/**
 * Class description: 预约单
 */
public class OrderReservationActivity extends BaseActivity {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initViewsAndEvents() {
        // After recreation the fragment manager already holds the restored fragment. This check
        // stops a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout, new ReservationOrderMainFragment()).commit();
        }
    }

    @Override
    public void loadData() {
        UmsAgentUtil.onEvent("a_yundian_yuyue_PAGE");
        // Uses the same id that OrderMainFragment logs for tab 0 under this host.
        UmsAgentUtil.onEvent("a_yundian_yuyue_bt_002");
    }

    @Override
    protected View isNeedLec() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with stopService in onDestroy, which ties the service's run to this activity's
        // lifetime.
        startService(new Intent(this, CountDownService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, CountDownService.class));
    }
}
