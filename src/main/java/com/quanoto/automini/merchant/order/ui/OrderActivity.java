/*
 * Hosts OrderMainFragment, passing it the start tab index taken from the launching intent, and
 * logs page-open analytics. It starts CountDownService in onCreate and stops it in onDestroy, so
 * the service runs for the activity's lifetime.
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

public class OrderActivity extends BaseActivity {
	public static final String PAGE_INDEX = "pageIndex";

	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_order;
	}

	@Override
	public void initViewsAndEvents() {
		OrderMainFragment orderMainFragment = new OrderMainFragment();
		Bundle args = new Bundle();
		// When the intent has no pageIndex extra, the fragment starts on tab 0.
		args.putInt(PAGE_INDEX, getIntent().getIntExtra(PAGE_INDEX, 0));
		orderMainFragment.setArguments(args);
		// After recreation the restored fragment already fills the container, so the new one is
		// not added and a duplicate is avoided.
		if (getSupportFragmentManager().findFragmentById(R.id.layout) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.layout, orderMainFragment).commit();
		}
	}

	@Override
	public void loadData() {
		// These are the same events the fragments send when the start tab is selected on this
		// screen: a_yundian_order_bt_002 to a_yundian_order_bt_006 for tabs 0 to 4.
		UmsAgentUtil.onEvent("a_yundian_order_PAGE");
		// The event name is built by string concatenation: index 0 gives a_yundian_order_bt_002,
		// and index 3 gives a_yundian_order_bt_005.
		UmsAgentUtil.onEvent("a_yundian_order_bt_00" + (getIntent().getIntExtra(PAGE_INDEX, 0) + 2));
	}

	@Override
	protected View isNeedLec() {
		return null;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startService(new Intent(this, CountDownService.class));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping with a matching Intent ends the service that onCreate started.
		stopService(new Intent(this, CountDownService.class));


	}
}
