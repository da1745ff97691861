/*
 * Shows a paged list of printers fetched through PrinterManager and lets the user refresh, page
 * further, switch the list into a manage mode, or go on to scanning for new printers.
 * Pull-to-refresh, load-more and the error view all lead into loadData, with pageNo and isRefresh
 * deciding which page is asked for and whether rows replace or extend the adapter's list. After
 * each non-empty page, searchLinkedPrinter moves the row whose MAC matches the stored
 * last-connected address to the top when the printer manager reports status 3. The adapter's
 * manage status is switched from the title bar, the back key and event-bus codes 54 and 55.
 */
package com.quanoto.automini.merchant.print.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanoto.android.common.evnetbus.EventBusCenter;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.Utils.CheckUtil;
import com.quanoto.automini.merchant.Utils.CommonUtils;
import com.quanoto.automini.merchant.base.BaseActivity;
import com.quanoto.automini.merchant.print.adapter.PrinterListAdapter;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterListResponse;
import com.quanoto.automini.merchant.print.printermanager.OnRequestCallback;
import com.quanoto.automini.merchant.print.printermanager.PrinterManager;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.XRecycleView;

import java.util.List;

/**
 * @类描述：显示打印机列表，可以连接相关的打印机
 */
public class PrinterActivity extends BaseActivity {
    /**
     * Next page to request; starts at 1, is reset by doRefresh and is incremented after every
     * successful response, including empty ones.
     */
    private int pageNo = 1;
    /**
     * True when the pending request came from a refresh, so its rows replace the list instead of
     * being appended.
     */
    private boolean isRefresh = true;
    @BindView(R.id.xrv_printer_list)
    XRecycleView mListView;

    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;

    @BindView(R.id.btn_add_printer)
    RelativeLayout mBtnAddPrinter;
    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private PrinterListAdapter mAdapter;

    /**
     * Request code matched in onRequestPermissionsResult to resume the add-printer flow after the
     * location prompt.
     */
    public static final int PERMISSIONS_REQUEST_COARSE_LOCATION = 66;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_printer;
    }

    @Override
    public void initViewsAndEvents() {
        // Kept for the SharedPrefUtil and PrinterManager calls made later from callbacks.
        mContext = this;
        setEmptyRes("您还没有添加打印机", R.mipmap.ic_printer_empty);
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRefresh();
            }
        });
        mCommonTitleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                changeStatus();
            }
        });
        mCommonTitleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                onBackPressed();
            }
        });
        //蓝牙适配
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // On devices without Bluetooth getDefaultAdapter returns null, and that null is what the
        // list adapter receives.
        mAdapter = new PrinterListAdapter(this, mBluetoothAdapter);
        mListView.getRecyclerView().setAdapter(mAdapter);
        mListView.setLoadMoreEnable(true);
        mListView.setOnXRecycleListener(new XRecycleView.OnXRecycleListener() {
            @Override
            public void onFlash() {
                //下拉刷新
                LogUtils.e("xcsu", "onFlash");
                doRefresh();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                LogUtils.e("xcsu", "onLoadMore");
                doMore();
            }
        });
    }

    /**
     * Leaving manage mode with no rows sets mManageStatus directly and shows the empty view
     * instead of calling goDefault; entering manage mode is refused with a toast while the list is
     * empty, so manage mode is only entered with at least one row.
     */
    private void changeStatus() {
        int status = mAdapter.getManageStatus();
        if (status == PrinterListAdapter.PRINTER_LIST_STATUS_MANAGE) {
            mCommonTitleView.setRightText(R.string.tv_activity_printer_manage);
            if (CheckUtil.isEmpty(mAdapter.getData())) {
                mAdapter.mManageStatus = PrinterListAdapter.PRINTER_LIST_STATUS_DEFAULT;
                showEmptyView();//列表中无打印机，显示空页面
            } else {
                mAdapter.goDefault();
            }
        } else if (status == PrinterListAdapter.PRINTER_LIST_STATUS_DEFAULT) {
            if (CheckUtil.isEmpty(mAdapter.getData())) {
                CommonUtils.showToast("请添加打印机");
            } else {
                mCommonTitleView.setRightText(R.string.tv_activity_printer_done);
                mAdapter.goManage();
            }
        }
    }

    /**
     * 下拉刷新获取第一页的数据
     */
    private void doRefresh() {
        isRefresh = true;
        pageNo = 1;
        loadData();
    }

    /**
     * 加载更多的数据,上拉加载更多
     */
    private void doMore() {
        // Uses pageNo as left by the previous response, which has already advanced it past the
        // last page received.
        isRefresh = false;
        loadData();
    }

    @Override
    public void loadData() {
        // Requests pages of 30 rows. Example: a refresh sets pageNo to 1, the response raises it
        // to 2, so the next load-more asks for page 2.
        PrinterManager.getInstance(this).queryPrinterList(pageNo, 30, new OnRequestCallback<PrinterListResponse<PrinterBean>>() {
            @Override
            public void onResponse(final PrinterListResponse<PrinterBean> response) {
                LogUtils.e(response.toString());
                pageNo++;
                mListView.completeFlashOrLoad();
                // Three outcomes: rows present, an empty page, or no data list at all.
                if (response.data != null) {
                    if (response.data.size() > 0) {
                        // A refresh replaces the old rows; an empty first page clears them and
                        // shows the empty view.
                        if (isRefresh) {
                            mAdapter.getData().clear();
                        }
                        mAdapter.getData().addAll(response.data);
                        searchLinkedPrinter();
                    } else {
                        // An empty first page clears old rows and shows the empty view; an empty
                        // later page only tells the list that everything has been loaded.
                        if (isRefresh) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            showEmptyView();
                        } else {
                            mListView.loadComplete("加载完成所有数据");
                        }
                    }
                } else {
                    // With no data list the old rows are cleared only on refresh, but the empty
                    // view is shown in both cases.
                    if (isRefresh) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    showEmptyView();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Ends the refresh or load-more indicator before switching to the error view,
                // whose click handler set in initViewsAndEvents retries with doRefresh.
                mListView.completeFlashOrLoad();
                showErrorView();
            }
        });
    }

    // 若打印机处于已连接状态，将上次连接的打印机标记为已连接并置顶
    private void searchLinkedPrinter() {
        // A missing entry is read as an empty string, which CheckUtil.isEmpty rejects, so no row
        // is reordered.
        String lastConPrinterMac = SharedPrefUtil.getString(mContext, "last_connected_printer_mac_address", "");
        LogUtils.e("xcsu", "searchLinkedPrinter()  is PrinterConnectStatus       "
                + PrinterManager.getInstance(mContext).getPrinterConnectStatus());
        List<PrinterBean> listData = mAdapter.getData();
        // Only connect status 3 triggers reordering; for any other status the loop is skipped and
        // the list is just redrawn.
        if (3 == PrinterManager.getInstance(mContext).getPrinterConnectStatus() && !CheckUtil.isEmpty(lastConPrinterMac)) {
            for (PrinterBean bean : listData) {
                if (lastConPrinterMac.equals(bean.deviceAddress)) {
                    // Stores the MAC, uuid and ticket unit of the matching row under the
                    // last-connected keys.
                    SharedPrefUtil.saveString(mContext, "last_connected_printer_mac_address", bean.deviceAddress);
                    SharedPrefUtil.saveString(mContext, "last_connected_printer_uuid", bean.uuid);
                    SharedPrefUtil.saveObj(mContext, "last_connected_printer_ticket_unit", bean.ticketUnit);

                    //移除列表中与该打印机相同的条目，再将其置顶
                    bean.link_status = 1;

                    // Removes every row that judgeEqual pairs with bean; i is decremented after
                    // each removal so the row shifted into that slot is tested too. Example: if
                    // rows 0 and 1 both match, removing row 0 moves the other into slot 0, and the
                    // decrement makes the loop check slot 0 again.
                    for (int i = 0; i < listData.size(); i++) {
                        PrinterBean listBean = listData.get(i);
                        if (bean.judgeEqual(listBean)) {
                            listData.remove(i--);
                        }
                    }
                    listData.add(0, bean);
                    // Leaves the for-each right after the list was changed under its iterator, and
                    // stops at the first matching MAC.
                    break;
                }
            }
        }
        // Runs whether or not a row was moved, because loadData only added rows and relies on this
        // call to redraw them.
        mAdapter.notifyDataSetChanged();
        //showNormalConten中执行我们需要的显示正常布局操作
        showNormalConten();
    }

    @Override
    protected View isNeedLec() {
        return mListView;
    }

    /**
     * Both ids are bound, but only btn_add_printer does anything; clicks on the title view fall to
     * default.
     */
    @OnClick({R.id.commonTitleView, R.id.btn_add_printer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_printer://添加打印机,跳转到扫描界面
                //这里需要判断是否开启了位置权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Without coarse location the permission is requested and a toast shown; the
                    // scan screen is opened later from onRequestPermissionsResult if the user
                    // grants it.
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},PERMISSIONS_REQUEST_COARSE_LOCATION);
                    CommonUtils.showToast(R.string.tip_location_permission);
                }else {
                    // Hands the current rows to ScanDeviceActivity.getConnectedList.
                    ScanDeviceActivity.getConnectedList(mContext, mAdapter.getData());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMsgEvent(EventBusCenter eventBusCenter) {
        super.onMsgEvent(eventBusCenter);
        // Both codes first leave manage mode through changeStatus so the title text is reset, then
        // reload from page 1.
        switch (eventBusCenter.getEvenCode()) {
            case 54:
                if (PrinterListAdapter.PRINTER_LIST_STATUS_MANAGE == mAdapter.mManageStatus) {
                    changeStatus();
                }
                doRefresh();
                break;
            case 55:
                if (PrinterListAdapter.PRINTER_LIST_STATUS_MANAGE == mAdapter.mManageStatus) {
                    changeStatus();
                }
                // Code 55 carries a PrinterBean; its address becomes the last-connected MAC, so
                // the reload's searchLinkedPrinter can put it on top.
                PrinterBean device = (PrinterBean) eventBusCenter.getData();
                SharedPrefUtil.saveString(mContext,"last_connected_printer_mac_address",device.deviceAddress);
                doRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In manage mode back only returns the list to default mode instead of closing the screen.
        if (mAdapter.getManageStatus() == PrinterListAdapter.PRINTER_LIST_STATUS_MANAGE) {
            mCommonTitleView.setRightText(R.string.tv_activity_printer_manage);
            mAdapter.goDefault();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_COARSE_LOCATION: // 位置权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// If request is cancelled, the result arrays are empty.

                    ScanDeviceActivity.getConnectedList(mContext, mAdapter.getData());

                } else {
                    CommonUtils.showToast(R.string.tip_location_permission);
                    // A denial returns here, so super.onRequestPermissionsResult is not reached
                    // for this request code.
                    return;
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * The requestCode variant lets the caller receive the result in its onActivityResult.
     */
    public static void startPrinterActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, PrinterActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startPrinterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PrinterActivity.class));
    }

    public static void startPrinterActivity(Context context) {
        context.startActivity(new Intent(context, PrinterActivity.class));
    }
}
