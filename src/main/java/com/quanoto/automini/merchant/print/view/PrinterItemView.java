/*
 * Binds one row of a printer list to a PrinterBean and to the PrinterListAdapter that owns the
 * list. The row shows the printer name, a connected mark, a connect or disconnect button, a test
 * button and edit and delete controls, chosen from link_status and the adapter's manage mode.
 * Actions go through the PrinterManager singleton with callbacks. On success those callbacks edit
 * the adapter's data list in place and call notifyDataSetChanged, so rows are rebuilt from the
 * list. setViewData must run before any click, since every listener captures its bean and
 * mAdapter. connectPrinter saves the last connected printer in SharedPrefUtil, and testPrinter
 * reads that address back.
 */
package com.quanoto.automini.merchant.print.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.Utils.DialogManager;
import com.quanoto.automini.merchant.print.adapter.PrinterListAdapter;
import com.quanoto.automini.merchant.print.bean.EditPrinterBean;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterOrderResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterResponse;
import com.quanoto.automini.merchant.print.bean.reponse.TicketTypeBean;
import com.quanoto.automini.merchant.print.printermanager.OnPrintCallBack;
import com.quanoto.automini.merchant.print.printermanager.OnPrinterStatusChangedListener;
import com.quanoto.automini.merchant.print.printermanager.OnRequestCallback;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.print.ui.AddPrinterActivity;
import com.quanoto.automini.merchant.view.ConfirmDialog;
import com.quanoto.automini.merchant.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class PrinterItemView extends LinearLayout {
    private TextView mTvPrinterEdit;
    private ImageView mIcPrinterDelete;
    private ImageView mIvPrinterCheckStatus;
    private LinearLayout mPrinterTest;
    private TextView mTvPrinterName;
    private LinearLayout mLayoutManage;
    /**
     * Set by setViewData; the connect, disconnect and delete callbacks change its data list
     * directly, then redraw.
     */
    private PrinterListAdapter mAdapter;
    private ImageView mBtnChangeStatus;
    private Context mContext;

    /**
     * Does not inflate the layout, so the child view fields stay null unless initView is called
     * afterwards.
     */
    public PrinterItemView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Delegates to the three-argument constructor, which already sets mContext and inflates the
     * layout.
     */
    public PrinterItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public PrinterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public void initView(Context ctx) {
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // lookups below search this view's children.
        View viewRoot = LayoutInflater.from(ctx).inflate(R.layout.view_printer_item, this);
        mTvPrinterEdit = ((TextView) viewRoot.findViewById(R.id.tv_printer_edit));
        mIcPrinterDelete = ((ImageView) viewRoot.findViewById(R.id.ic_printer_delete));
        mIvPrinterCheckStatus = ((ImageView) viewRoot.findViewById(R.id.iv_printer_check_status));
        mPrinterTest = ((LinearLayout) viewRoot.findViewById(R.id.printer_test));
        mTvPrinterName = ((TextView) viewRoot.findViewById(R.id.tv_printer_name));
        mLayoutManage = ((LinearLayout) viewRoot.findViewById(R.id.layout_manage));
        mBtnChangeStatus = ((ImageView) viewRoot.findViewById(R.id.tv_change_status));
    }

    /**
     * View.setBackground needs API 16, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setViewData(final PrinterBean bean, PrinterListAdapter adapter, final BluetoothAdapter bluetoothAdapter) {
        mAdapter = adapter;
        mTvPrinterName.setText(bean.printerName);
        // link_status 1 marks a connected printer: connectPrinter sets it on success and
        // closePrinter clears it, so the button toggles between disconnect and connect.
        if (bean.link_status == 1) {
            mIvPrinterCheckStatus.setVisibility(VISIBLE);
            mBtnChangeStatus.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.btn_printer_disconnnect));
            mBtnChangeStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePrinter(bean);
                }
            });
        } else {
            mIvPrinterCheckStatus.setVisibility(GONE);
            mBtnChangeStatus.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.btn_printer_connect));
            mBtnChangeStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The connect flow goes on only when judgeOpenBooth finds Bluetooth present
                    // and enabled; otherwise the user must tap again after enabling it.
                    if (judgeOpenBooth(bluetoothAdapter)) {
                        LogUtils.e("devlog", "getPrinterConnectStatus      " + PrinterManager.getInstance(mContext).getPrinterConnectStatus());
                        // When the manager reports status 3, the user must confirm switching, as
                        // the dialog says one device at a time; confirming disconnects and
                        // reconnects through goConnectPrinter, and any other status connects
                        // directly.
                        if (3 == PrinterManager.getInstance(mContext).getPrinterConnectStatus()) {
                            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "同时只能连接一台设备，是否要切换当前连接设备");
                            dialog.setConfirmClick(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PrinterManager.getInstance(mContext).disConnect();
                                    CustomProgressDialog progressDialog = CustomProgressDialog.show(mContext, "连接中...", false, null);
                                    goConnectPrinter(bean, progressDialog);
                                }
                            });
                            dialog.setCancelClick(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            CustomProgressDialog progressDialog = CustomProgressDialog.show(mContext, "连接中...", false, null);
                            connectPrinter(bean, progressDialog);
                        }
                    }
                }
            });
        }
        // In manage mode only the edit and delete controls show; otherwise the connect button
        // shows, and the test button shows only for a connected printer.
        if (mAdapter.getManageStatus() == PrinterListAdapter.PRINTER_LIST_STATUS_MANAGE) {
            mLayoutManage.setVisibility(VISIBLE);
            mBtnChangeStatus.setVisibility(GONE);
            mPrinterTest.setVisibility(GONE);
        } else {
            mLayoutManage.setVisibility(GONE);
            mBtnChangeStatus.setVisibility(VISIBLE);
            if (bean.link_status == 1) {
                mPrinterTest.setVisibility(VISIBLE);
            } else {
                mPrinterTest.setVisibility(GONE);
            }
        }
        // Each listener captures this call's bean, so binding the row again with another bean
        // replaces them.
        mTvPrinterEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editPrinter(bean);
            }
        });
        mIcPrinterDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "确定要删除该打印机？");
                dialog.setConfirmText("删除");
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setConfirmClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePrinter(bean);
                    }
                });
                dialog.setCancelClick(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        mPrinterTest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                testPrinter(bean);
            }
        });
    }

    /**
     * Registers the listener before asking for a disconnect, so the reconnect starts from its
     * callback: both onDisConnected and onError hand over to connectPrinter with the same progress
     * dialog, which connectPrinter dismisses.
     */
    private void goConnectPrinter(final PrinterBean bean, final CustomProgressDialog progressDialog) {
        LogUtils.e("devlog", bean.deviceAddress);
        PrinterManager.getInstance(mContext).addOnPrinterStatusChangedListener(new OnPrinterStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                LogUtils.e("devlog", "onStatusChanged        " + status);
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onDisConnected() {
                connectPrinter(bean, progressDialog);
            }

            @Override
            public void onPrinterStatus(int status, String msg) {

            }

            @Override
            public void onError(String errorMsg) {
                connectPrinter(bean, progressDialog);
            }
        }).disConnect();
    }

    /**
     * Connects to bean.deviceAddress; onConnected, onDisConnected and onError each dismiss the
     * progress dialog, and only onConnected updates the list.
     */
    private void connectPrinter(final PrinterBean bean, final CustomProgressDialog progressDialog) {
        PrinterManager.getInstance(mContext).addOnPrinterStatusChangedListener(new OnPrinterStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onConnected() {
                List<PrinterBean> list = mAdapter.getData();
                // The connected printer is kept at index 0, so clearing the first entry unmarks
                // the previous connection; the list must not be empty here.
                list.get(0).link_status = 0;
                // Removes every entry that judgeEqual matches to bean, and i-- rechecks the index
                // the next element moved into. Example: in [A, B, C] with B matching at i = 1, the
                // list becomes [A, C], i drops to 0, and the loop's i++ checks C at index 1.
                for (int i = 0; i < list.size(); i++) {
                    PrinterBean listBean = list.get(i);
                    if (bean.judgeEqual(listBean)) {
                        list.remove(i--);
                    }
                }
                bean.link_status = 1;
                // bean goes back in at the head, marked connected, which keeps the index 0 rule
                // above.
                list.add(0, bean);
                // These keys record the last connected printer; testPrinter compares the saved
                // address with a row's address.
                SharedPrefUtil.saveString(mContext, "last_connected_printer_mac_address", bean.deviceAddress);
                SharedPrefUtil.saveString(mContext, "last_connected_printer_uuid", bean.uuid);
                SharedPrefUtil.saveObj(mContext, "last_connected_printer_ticket_unit", bean.ticketUnit);
                mAdapter.notifyDataSetChanged();
                progressDialog.dismiss();
            }

            @Override
            public void onDisConnected() {
                progressDialog.dismiss();
                CommonUtils.showToast("连接失败，请检查打印机是否开启");
            }

            @Override
            public void onPrinterStatus(int status, String msg) {

            }

            @Override
            public void onError(String errorMsg) {
                progressDialog.dismiss();
                CommonUtils.showToast("连接失败，请检查打印机是否开启");
            }
        }).connect(bean.deviceAddress);
    }

    /**
     * Disconnects the current printer: on success the row's bean is marked disconnected and the
     * list redrawn, and on error only a toast shows.
     */
    private void closePrinter(final PrinterBean bean) {
        PrinterManager.getInstance(mContext).addOnPrinterStatusChangedListener(new OnPrinterStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onDisConnected() {
                bean.link_status = 0;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPrinterStatus(int status, String msg) {

            }

            @Override
            public void onError(String errorMsg) {
                CommonUtils.showToast("断开失败");
            }
        }).disConnect();
    }

    /**
     * 编辑打印机数据
     */
    private void editPrinter(PrinterBean bean) {
        // The cast below needs mContext to be an Activity; type and requestCode go to
        // AddPrinterActivity as they stand.
        EditPrinterBean editBean = new EditPrinterBean();
        editBean.printerBean = bean;
        editBean.type = 1;
        editBean.requestCode = 10123;
        AddPrinterActivity.startAddPrinterActivity((Activity) mContext, editBean);
    }

    /**
     * 删除打印机
     */
    private void deletePrinter(final PrinterBean bean) {
        // A connected printer is disconnected first, without waiting for a callback, and this
        // happens even if the deletion request then fails.
        if (bean.link_status == 1) {
            PrinterManager.getInstance(mContext).disConnect();
        }
        PrinterManager.getInstance(mContext).deletePrinter(bean.uuid, new OnRequestCallback<PrinterResponse>() {
            @Override
            public void onResponse(PrinterResponse printerResponse) {
                // List.remove(Object) matches by equals, so the bound bean itself is dropped
                // before redrawing; on failure the row stays.
                mAdapter.getData().remove(bean);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                CommonUtils.showToast("删除失败");
            }
        });
    }

    /**
     * 打印测试页
     */
    private void testPrinter(PrinterBean bean) {
        String lastConPrinterMac = SharedPrefUtil.getString(mContext, "last_connected_printer_mac_address", "");
        // A test print runs only when the manager reports status 3, a saved address exists and it
        // equals this row's address, so only the printer last connected through connectPrinter
        // qualifies.
        if (3 == PrinterManager.getInstance(mContext).getPrinterConnectStatus() && !CheckUtil.isEmpty(lastConPrinterMac) && lastConPrinterMac.equals(bean.deviceAddress)) {
            // Collects the ticketCode of each ticket unit; a null or empty ticketUnit leaves types
            // empty.
            List<Integer> types = new ArrayList<>();
            if (!CheckUtil.isEmpty(bean.ticketUnit)) {
                for (TicketTypeBean tickeBean : bean.ticketUnit) {
                    types.add(tickeBean.ticketCode);
                }
            }
            if (!CheckUtil.isEmpty(types)) {
                // Order data for these ticket types and this printer is fetched first, then a
                // non-null response is printed; failures at either step show as toasts, and
                // completion is ignored.
                PrinterManager.getInstance(mContext).queryPrinterDataByOrder(null, types, bean.uuid, new OnRequestCallback<PrinterOrderResponse>() {
                    @Override
                    public void onResponse(PrinterOrderResponse printerOrderResponse) {
                        if (printerOrderResponse != null) {
                            PrinterManager.getInstance(mContext).print(null, printerOrderResponse, null, new OnPrintCallBack() {
                                @Override
                                public void onPrinterError(String errorMsg) {
                                    CommonUtils.showToast(errorMsg);
                                }

                                @Override
                                public void onPrinterComplete() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        CommonUtils.showToast(errorMsg);
                    }
                });
            } else {
                // With no ticket types, a dialog with only a confirm button says receipts cannot
                // be printed.
                final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(mContext, "打印机未设置票据联，不能正常打印小票");
                dialog.setCancelClick(null);
                dialog.hideCancleButton();
                dialog.setConfirmText(R.string.dialog_comfirm);
                dialog.setConfirmClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

        } else {
            CommonUtils.showToast("该设备未连接");
        }
    }

    /**
     * 判断是否打开蓝牙
     */
    private boolean judgeOpenBooth(BluetoothAdapter bluetoothAdapter) {
        // Returns true only when an adapter exists and is enabled; with no adapter it shows a
        // toast, and with Bluetooth off it opens StartBlueToothDialog, which needs mContext to be
        // an Activity.
        if (CheckUtil.isEmpty(bluetoothAdapter)) {
            CommonUtils.showToast(R.string.tip_no_bluetooth);
            return false;
        } else if (!bluetoothAdapter.isEnabled()) {
            StartBlueToothDialog dialog = new StartBlueToothDialog((Activity) mContext);
            dialog.show();
            return false;
        }
        return true;
    }
}
