/*
 * Scans nearby Bluetooth for printers and lets the user connect to one. loadData first runs
 * getDeviceList, which creates the list adapter, registers the discovery receiver and gets the
 * Bluetooth adapter; it then starts scanBlueToothDevices. A scan runs only when judgeBooth passes,
 * then drives a 15-second CountDownTimer that restarts discovery whenever it stops. The receiver
 * adds matching devices to the adapter until flagTimeEnd is set. When the timer finishes, the
 * screen shows either the list or the empty view. Tapping a listed printer connects through
 * PrinterManager and opens AddPrinterActivity once connected.
 */
package com.quanoto.automini.merchant.print.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.print.adapter.DeviceListAdapter;
import com.quanoto.automini.merchant.print.bean.EditPrinterBean;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.printermanager.OnPrinterStatusChangedListener;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.print.view.BlueToothHelpDialog;
import com.quanoto.automini.merchant.print.view.StartBlueToothDialog;
import com.quanoto.automini.merchant.view.CenterDrawableTextView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.XRecycleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:扫描添加设备
 */

public class ScanDeviceActivity extends BaseActivity {
    /**
     * Extra key for the printers the caller already has; initViewsAndEvents reads the list back
     * under this key.
     */
    public static final String KEY_INTENT_CONNECTED_LIST = "key_intent_connected_list";
    @BindView(R.id.ctv_scan_device)
    CommonTitleView mCtvScanDevice;
    @BindView(R.id.xrv_scan_list)
    XRecycleView mXrvScanList;

    //重新扫描
    @BindView(R.id.tv_rescan)
    CenterDrawableTextView mTvRescan;
    @BindView(R.id.iv_bluetooth_loading)
    ImageView mIvBluetoothLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;
    /**
     * Found devices are marked isAdd when this list contains them. It is replaced by the intent
     * extra, which can be null, so the receiver checks it with CheckUtil.isEmpty first.
     */
    List<PrinterBean> mConnectedList = new ArrayList<>();
    private DeviceListAdapter mAdapter;
    private BluetoothAdapter mBluetoothAdapter;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_scan_device;
    }

    /**
     * The cast needs the concrete list to implement Serializable (ArrayList does); any other list
     * type throws ClassCastException here.
     */
    public static void getConnectedList(Context context, List<PrinterBean> data) {
        Intent intent = new Intent(context, ScanDeviceActivity.class);
        intent.putExtra(KEY_INTENT_CONNECTED_LIST, (Serializable) data); // 将list放入intent中
        context.startActivity(intent);
    }

    @Override
    public void initViewsAndEvents() {
        // The error text goes with showErrorView in judgeBooth (Bluetooth off), and the empty text
        // goes with showEmptyView when a scan ends with no printers.
        setErrorRes("未扫描到设备\n 请开启手机蓝牙", R.mipmap.ic_no_print);
        setEmptyRes("未扫描到设备\n请检查蓝牙打印机是否已开启", R.mipmap.ic_no_print);
        mXrvScanList.setFlashEnable(false);
        mXrvScanList.setLoadMoreEnable(false);
        mCtvScanDevice.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // While the help dialog is open, the rescan button looks disabled. Closing the
                // dialog restores it through endScanUi(), unless a scan is still running.
                dialog = new BlueToothHelpDialog(ScanDeviceActivity.this, new BlueToothHelpDialog.Callback() {
                    @Override
                    public void dismiss() {
                        // A null timer means no scan has started, and flagTimeEnd means the
                        // countdown has finished. While a scan still runs, the grey look stays
                        // until onFinish restores it.
                        if (mScanTimer == null || flagTimeEnd) {
                            endScanUi();
                        }
                    }
                });
                dialog.show();
                // Only the icon and text colour change here; whether the button can be clicked is
                // left as it was.
                scanNoEnable();
            }
        });

        // The spinning overlay stays hidden until scaningUi shows it.
        mRlLoading.setVisibility(View.GONE);
        mConnectedList = (List<PrinterBean>) getIntent().getSerializableExtra(KEY_INTENT_CONNECTED_LIST);
        setListner();
    }

    private void setListner() {
        mTvRescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanBlueToothDevices();
            }
        });
    }

    /**
     * Runs one 15-second scan: it checks permission and Bluetooth, clears old results, shows the
     * busy UI and starts the countdown.
     */
    private void scanBlueToothDevices() {
        if (judgeBooth()) {
            // Clears the previous scan's printers so every scan starts from an empty list.
            mAdapter.clear();
            showNormalConten();
            scaningUi();
            // Reset before the timer starts so the receiver accepts devices again; onFinish sets
            // it back to true.
            flagTimeEnd = false;
            //扫描周边蓝牙的15秒倒计时
            mScanTimer = new CountDownTimer(15000, 1000) {
                @Override
                public void onTick(long l) {
                    // Fires about once a second. Discovery is started only when none is running,
                    // so a running inquiry is not cut short.
                    if (!mBluetoothAdapter.isDiscovering()) {
                        discoveryDevice();
                    }
                }

                @Override
                public void onFinish() {
                    // Set first so any ACTION_FOUND that arrives later is no longer added to the
                    // list.
                    flagTimeEnd = true;
                    //扫描完成
                    if (mAdapter.getItemCount() == 0) {
                        LogUtils.d("Device_size:null" );

                        endScanUi();
                        showEmptyView();
                        cancel();
                    } else {
                        LogUtils.d("Device_size:Not null" );
                        endScanUi();
                        showNormalConten();
                        cancel();
                    }

                }
            }.start();
        }
    }

    /**
     * Puts back the normal icon, colour and clickability on the rescan button. It is called when
     * the timer finishes and when the help dialog closes after a scan.
     */
    private void endScanUi() {
        mRlLoading.setVisibility(View.GONE);
        Drawable drawable;
        drawable = getResources().getDrawable(R.drawable.ic_add_recan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mTvRescan.setCompoundDrawables(drawable, null, null, null);
        mTvRescan.setTextColor(getResources().getColor(R.color.c333333));
        mTvRescan.setClickable(true);
        mTvRescan.setEnabled(true);
    }

    /**
     * Greys and disables the rescan button, shows the loading overlay and spins the Bluetooth icon
     * for as long as the overlay is visible.
     */
    private void scaningUi() {
        scanNoEnable();
        mRlLoading.setVisibility(View.VISIBLE);
        mTvRescan.setClickable(false);
        mTvRescan.setEnabled(false);
        // The pivot values of 0.5 of the view's own size make the icon rotate about its centre.
        RotateAnimation myRotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //插值器为线性均匀变化
        LinearInterpolator lin = new LinearInterpolator();
        myRotateAnim.setInterpolator(lin);
        //动画时间为2秒
        myRotateAnim.setDuration(2000);
        //动画播放次数为无数次，一直转
        myRotateAnim.setRepeatCount(Animation.INFINITE);
        //false表示结束后不保留最后一帧
        myRotateAnim.setFillAfter(false);
        //模式是反复进行从前向后和从后向前的动画
        myRotateAnim.setRepeatMode(Animation.REVERSE);
        //无延迟
        myRotateAnim.setStartOffset(0);
        mIvBluetoothLoading.setAnimation(myRotateAnim);
    }

    /**
     * Greys the rescan button's icon and text only; scaningUi disables clicks separately.
     */
    private void scanNoEnable() {
        Drawable drawable;
        drawable = getResources().getDrawable(R.mipmap.ic_add_recan_uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mTvRescan.setCompoundDrawables(drawable, null, null, null);
        mTvRescan.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Returns true only when location permission is granted, a Bluetooth adapter exists and it is
     * enabled. The checks run in that order, so a missing permission is reported before anything
     * about Bluetooth.
     */
    private boolean judgeBooth() {
        boolean flag = false;
        // Android m permission check
        if (ContextCompat.checkSelfPermission(ScanDeviceActivity.this, Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
            // The request code must match the case in onRequestPermissionsResult, which restarts
            // the scan once the permission is granted.
            ActivityCompat.requestPermissions(ScanDeviceActivity.this, new String[]{Manifest
                    .permission.ACCESS_COARSE_LOCATION}, 66);
            CommonUtils.showToast(R.string.tip_location_permission);
        } else if (CheckUtil.isEmpty(mBluetoothAdapter)) {

            // Device does not support Bluetooth
            CommonUtils.showToast(R.string.tip_no_bluetooth);
        } else if (!mBluetoothAdapter.isEnabled()) {
            // Bluetooth is off: the error view replaces the list and a dialog asks the user to
            // turn it on. This call returns false.
            showErrorView();
            StartBlueToothDialog dialog = new StartBlueToothDialog(this);
            dialog.show();
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void loadData() {
        getDeviceList();
        scanBlueToothDevices();
    }

    BlueToothHelpDialog dialog;

    /**
     * Set to a new timer on each scan; onDestroy cancels it, and the help dialog's dismiss
     * callback checks it for null.
     */
    private CountDownTimer mScanTimer;

    //扫描倒计时是否已结束，结束后不再添加扫描到的设备
    public boolean flagTimeEnd;

    // The BroadcastReceiver that listens for discovered printers
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.d("Device_all-----" + "action:" + action + "-flag>" + (BluetoothDevice.ACTION_FOUND.equals(action)));

            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (!CheckUtil.isEmpty(device.getName()) && (device.getName().indexOf("Gprinter") != -1 || device.getName().indexOf("Printer") != -1)) {
                    PrinterBean bean = new PrinterBean();
                    bean.deviceName = device.getName();
                    bean.deviceAddress = device.getAddress();
                    LogUtils.d("Device_all:print" + device.getName() + "-->" + "state:" + device.getBondState());

                    // isAdd is set only when a non-empty connected list was passed in; otherwise
                    // it keeps its default.
                    if (!CheckUtil.isEmpty(mConnectedList)) {
                        bean.isAdd = mConnectedList.contains(bean);
                    }
                    // Devices found after the countdown ends are dropped, but the overlay check
                    // below still runs.
                    if (!flagTimeEnd) {
                        mAdapter.setData(bean);
                    }

                    // The overlay is hidden as soon as one printer is listed, while discovery and
                    // the countdown carry on and the rescan button stays disabled.
                    if (mAdapter.getItemCount() > 0) {
                        mRlLoading.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Set up the device list and register the discovery receiver
     */
    protected void getDeviceList() {
        // Item taps check Bluetooth again through judgeBooth, then connect to the tapped printer's
        // MAC address; an empty bean or address only shows a toast.
        mAdapter = new DeviceListAdapter(this, new DeviceListAdapter.Listener() {
            @Override
            public void callback(int postion, final PrinterBean bean) {
                if (judgeBooth()) {
                    //连接扫描到的设备
                    if (!CheckUtil.isEmpty(bean) && !CheckUtil.isEmpty(bean.deviceAddress)) {

                        // Only onConnected acts: it opens AddPrinterActivity with the tapped
                        // printer in an EditPrinterBean of type 0. Every other callback is empty.
                        PrinterManager.getInstance(ScanDeviceActivity.this)
                                .addOnPrinterStatusChangedListener(new OnPrinterStatusChangedListener() {
                                    @Override
                                    public void onStatusChanged(int status) {
                                    }

                                    @Override //连接成功跳转到添加打印机界面
                                    public void onConnected() {
                                        EditPrinterBean editPrinterBean = new EditPrinterBean();
                                        editPrinterBean.type = 0;
                                        editPrinterBean.printerBean = bean;
                                        AddPrinterActivity.startAddPrinterActivity(ScanDeviceActivity.this, editPrinterBean);
                                    }

                                    @Override
                                    public void onDisConnected() {
                                    }

                                    @Override
                                    public void onPrinterStatus(int status, String msg) {
                                    }

                                    @Override
                                    public void onError(String msg) {
                                    }
                                }).connect(bean.deviceAddress);


                    } else {
                        CommonUtils.showToast("此打印机mac地址为空");
                    }
                }

            }
        });

        mXrvScanList.getRecyclerView().setAdapter(mAdapter);

        // Create a BroadcastReceiver for ACTION_FOUND
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Register the BroadcastReceiver
        registerReceiver(mFindBlueToothReceiver, filter);

        // Get the local Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    }

    @Override
    protected View isNeedLec() {
        return mXrvScanList;
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so that no later onTick starts discovery again, stops any running
        // discovery and unregisters the receiver registered in getDeviceList.
        super.onDestroy();
        if (mScanTimer != null) {
            mScanTimer.cancel();
        }
        // Make sure we're not doing discovery anymore
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        if (mFindBlueToothReceiver != null) {
            unregisterReceiver(mFindBlueToothReceiver);
        }
    }

    /**
     * Restarts discovery from scratch: a running inquiry is cancelled before startDiscovery is
     * called.
     */
    private void discoveryDevice() {
        setProgressBarIndeterminateVisibility(true);
        // if in discovery mode then cancel it.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 66:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scanBlueToothDevices();
                } else {
                    CommonUtils.showToast(R.string.tip_location_permission);
                    return;
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
