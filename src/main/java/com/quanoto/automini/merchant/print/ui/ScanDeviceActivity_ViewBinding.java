/*
 * Connects ScanDeviceActivity's five annotated fields to their views. The constructor finds each
 * view by id under source, type-checks it and assigns it to the target. findRequiredViewAsType
 * fails if an id is missing or has the wrong type. unbind clears the same five fields after the
 * base class unbinds.
 */
package com.quanoto.automini.merchant.print.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CenterDrawableTextView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.XRecycleView;

public class ScanDeviceActivity_ViewBinding<T extends ScanDeviceActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public ScanDeviceActivity_ViewBinding(T target, View source) {
        super(target, source.getContext());

        target.mCtvScanDevice = Utils.findRequiredViewAsType(source, R.id.ctv_scan_device, "field 'mCtvScanDevice'", CommonTitleView.class);
        target.mXrvScanList = Utils.findRequiredViewAsType(source, R.id.xrv_scan_list, "field 'mXrvScanList'", XRecycleView.class);
        target.mTvRescan = Utils.findRequiredViewAsType(source, R.id.tv_rescan, "field 'mTvRescan'", CenterDrawableTextView.class);
        target.mIvBluetoothLoading = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth_loading, "field 'mIvBluetoothLoading'", ImageView.class);
        target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the base unbind runs, so the fields below are cleared on the
        // same target.
        T target = this.target;

        super.unbind();

        target.mCtvScanDevice = null;
        target.mXrvScanList = null;
        target.mTvRescan = null;
        target.mIvBluetoothLoading = null;
        target.mRlLoading = null;
    }
}
