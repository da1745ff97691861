/*
 * Prints server-built order receipts through one Gprinter-backed mediator and wraps the printer
 * REST calls. print() accepts a job only while no job is pending, and printListFirstData then
 * sends the first receipt list. Each completion from the mediator posts a message to mHandler,
 * which sends the next list until all have been printed. The manager then reports the copy counts
 * with printOrderInfo, clears the shared job state and notifies the caller; after a mediator error
 * it reports zero copies instead. Each query method posts one request and passes data to the
 * callback on code 200, or the server message otherwise.
 */
package com.quanoto.automini.merchant.print.printermanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quanoto.android.common.utils.SharedPrefUtil;
import com.quanoto.automini.merchant.account.UserInfoHelper;
import com.quanoto.automini.merchant.api.JyAPIUtil;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;
import com.quanoto.automini.merchant.base.BaseContext;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.ReceiptBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterListResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterOrderResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterTicketTypeBean;
import com.quanoto.automini.merchant.print.bean.reponse.TicketTypeBean;
import com.quanoto.automini.merchant.print.bean.request.DeletePrinterRequestBean;
import com.quanoto.automini.merchant.print.bean.request.OrderInfoRequestBean;
import com.quanoto.automini.merchant.print.bean.request.PrinterListRequestBean;
import com.quanoto.automini.merchant.print.bean.request.PrinterOrderRequestBean;
import com.quanoto.automini.merchant.print.bean.request.PrinterRequestBean;
import com.quanoto.automini.merchant.print.printermanager.gprinter.GprinterMediator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class PrinterManager {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static PrinterManager manager;
    private Context mContext;
    private PrinterMediator printerMediator;//打印中介者
    /**
     * After printListFirstData this is the queued response's own data list, so clearPrinterData
     * empties that list too.
     */
    private List<List<ReceiptBean>> receiptResponses = new ArrayList<>();
    /**
     * The copy count handed to the mediator for each receipt list, later reported as the copies
     * per ticket.
     */
    private int mTotalCopies = 0;
    private OnPrintCallBack callBack;
    private int receiptTypeIndex;//打印票据索引
    /**
     * Ticket type codes copied from print(), passed to printOrderInfo when the job ends.
     */
    private List<Integer> types = new ArrayList<>();
    private String orderId;
    /**
     * Pending jobs; print() adds one only when this list is empty, so it never holds more than one
     * job.
     */
    private List<PrinterOrderResponse> orderPrints = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The index advances first because printListFirstData already printed index 0. With
            // three lists the handler prints indexes 1 and 2, and the third completion finishes
            // the job.
            receiptTypeIndex++;
            if (receiptTypeIndex < receiptResponses.size()) {
                printerMediator.print(receiptResponses.get(receiptTypeIndex), mTotalCopies);
            } else {
                if(!orderPrints.isEmpty()){
                    orderPrints.remove(0);
                }
                if(orderPrints.isEmpty()){
                    // Reports the copies for the stored order, and must run before
                    // clearPrinterData resets orderId and types; when the job had no order id,
                    // orderId is null and printOrderInfo sends nothing.
                    printOrderInfo(orderId, types, mTotalCopies, null);
                    clearPrinterData();
                    if (callBack != null) {
                        callBack.onPrinterComplete();
                    }
                } else {
                    // Starts the next queued job.
                    printListFirstData();
                }
            }
        }
    };

    private PrinterManager(Context context) {
        // Holds the application context, which outlives any single screen.
        mContext = context.getApplicationContext();
        if (printerMediator == null) {
            printerMediator = new GprinterMediator(mContext);
        }
        OnPrintCallBack printCallBack = new OnPrintCallBack() {
            @Override
            public void onPrinterError(String errorMsg) {
                // Reports zero copies for the order, then drops the job so that print() can accept
                // a new one.
                printOrderInfo(orderId, types, 0, null);
                clearPrinterData();
                if (callBack != null) {
                    callBack.onPrinterError(errorMsg);
                }
            }

            @Override
            public void onPrinterComplete() {
                // Completion is posted to mHandler rather than handled here, so the next print
                // call is not made from inside the mediator's own callback.
                Message message = mHandler.obtainMessage();
                mHandler.sendMessage(message);
            }
        };
        printerMediator.setPrintCallBack(printCallBack);
    }

    /**
     * The context argument is used only on the first call; later calls return the existing
     * instance.
     */
    public static PrinterManager getInstance(Context context) {
        if (manager == null) {
            synchronized (PrinterManager.class) {
                if (manager == null) {
                    manager = new PrinterManager(context);
                }
            }
        }
        return manager;
    }

    public PrinterManager addOnPrinterStatusChangedListener(OnPrinterStatusChangedListener listener) {
        // Returns this so calls can be chained.
        printerMediator.addOnPrinterStatusChangedListener(listener);
        return this;
    }

    public void connect(String macAddress) {
        // Drops any pending job before connecting, so a half-finished job does not carry over to
        // the new printer.
        clearPrinterData();
        printerMediator.connect(macAddress);
    }

    public void getPrinterStatus() {
        printerMediator.getPrinterStatus();
    }

    public int getPrinterConnectStatus(){
        return printerMediator.getPrinterConnectStatus();
    }

    public void disConnect() {
        printerMediator.disConnect();
    }

    public void print(String orderId, PrinterOrderResponse response, List<Integer> types, OnPrintCallBack callBack) {
        // A job with no copies, no data or an empty data list is ignored, and callBack is never
        // called.
        if (response != null && response.printCount >= 1 && response.data != null && !response.data.isEmpty()) {
            // While a job is pending, further calls are dropped and their callBack is never
            // called.
            if (orderPrints.isEmpty()) {
                //不能添加多个防止打印错乱
                this.callBack = callBack;
                // Without an order id the types are not stored and orderId stays null, so nothing
                // is reported to the server when the job ends.
                if (!TextUtils.isEmpty(orderId)) {
                    if (types != null && !types.isEmpty()) {
                        this.types.addAll(types);
                    }
                    this.orderId = orderId;
                }
                orderPrints.add(response);
                printListFirstData();
            }
        }
    }

    public void printTestData(List<ReceiptBean> receiptBeans, int totalCopies) {
        // Goes straight to the mediator and skips the job queue; if the mediator reports
        // completion, it passes through the same mHandler path as a job's completion.
        printerMediator.print(receiptBeans, totalCopies);
    }

    public void onDestroy() {
        // Passes teardown to the mediator; the singleton and its job state stay in place.
        printerMediator.onDestroy();
    }

    /**
     * 查询打印机列表
     *
     * @param pageNo   页码
     * @param pageSize 每页显示个数
     */
    public void queryPrinterList(int pageNo, int pageSize, final OnRequestCallback<PrinterListResponse<PrinterBean>> callback) {
        PrinterListRequestBean requestBean = new PrinterListRequestBean();
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        // Response code 200 hands data to the callback and any other code passes message to
        // onError; a null callback discards the result, and the requests below follow the same
        // pattern.
        JyAPIUtil.jyApi.queryPrinters(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<PrinterResponse<PrinterListResponse<PrinterBean>>>(mContext) {

                    @Override
                    public void onResponse(PrinterResponse<PrinterListResponse<PrinterBean>> response) {
                        if (callback != null) {
                            if (response.code == 200) {
                                callback.onResponse(response.data);
                            } else {
                                callback.onError(response.message);
                            }
                        }
                    }
                });
    }

    /**
     * 添加或者修改打印机配置信息
     *
     * @param context
     * @param printerBean
     */
    public void savePrinter(Context context, PrinterBean printerBean, final OnRequestCallback<Boolean> callback) {
        // Uses the caller's context for the subscriber, while the other requests use the
        // application context.
        JyAPIUtil.jyApi.savePrinterConfig(printerBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<PrinterResponse<Boolean>>(context) {

                    @Override
                    public void onResponse(PrinterResponse<Boolean> response) {
                        if (callback != null) {
                            if (response.code == 200) {
                                callback.onResponse(response.data);
                            } else {
                                callback.onError(response.message);
                            }
                        }
                    }
                });
    }

    /**
     * 删除打印机
     *
     * @param printerId
     */
    public void deletePrinter(String printerId, final OnRequestCallback<PrinterResponse> callback) {
        DeletePrinterRequestBean requestBean = new DeletePrinterRequestBean();
        // The printer id travels in the uuid field.
        requestBean.uuid = printerId;
        JyAPIUtil.jyApi.deletePrinter(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<PrinterResponse>(mContext) {
                    @Override
                    public void onResponse(PrinterResponse response) {
                        if (callback != null) {
                            if (response.code == 200) {
                                // Unlike the other requests, this passes the whole response on
                                // success rather than just its data.
                                callback.onResponse(response);
                            } else {
                                callback.onError(response.message);
                            }
                        }
                    }
                });
    }

    /**
     * 打印小票获取打印机种类列表
     */
    public void getPrinterTicketTypeList(final OnRequestCallback<List<PrinterTicketTypeBean>> callback) {
        JyAPIUtil.jyApi.getPrinterTicketTypeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<PrinterResponse<List<PrinterTicketTypeBean>>>(mContext) {
                    @Override
                    public void onResponse(PrinterResponse<List<PrinterTicketTypeBean>> response) {
                        if (callback != null) {
                            if (response.code == 200) {
                                callback.onResponse(response.data);
                            } else {
                                callback.onError(response.message);
                            }
                        }
                    }
                });
    }

    /**
     * 商家查询是否存在打印机状态
     */
    public void merchantHasPrinter(final OnRequestCallback<Boolean> callback) {
        PrinterRequestBean requestBean = new PrinterRequestBean();
        UserInfoHelper userInfo = BaseContext.getInstance().getUserInfo();
        // The merchant code comes from the logged-in user held by BaseContext.
        requestBean.merchantCode = userInfo.getMerchantCode();
        JyAPIUtil.jyApi.merchantHasPrinter(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<PrinterResponse<Boolean>>(mContext) {
                    @Override
                    public void onResponse(PrinterResponse<Boolean> response) {
                        if (callback != null) {
                            if (response.code == 200) {
                                callback.onResponse(response.data);
                            } else {
                                callback.onError(response.message);
                            }
                        }
                    }
                });
    }

    /**
     * 根据订单号获取打印机打印小票数据
     *
     * @param orderId
     * @param ticketTypes
     * @param printerId
     */
    public void queryPrinterDataByOrder(String orderId, List<Integer> ticketTypes, String printerId, final OnRequestCallback<PrinterOrderResponse> callback) {
        PrinterOrderRequestBean requestBean = new PrinterOrderRequestBean();
        // The order id and ticket types are sent only when the id is non-empty; printerId is
        // always set.
        if (!TextUtils.isEmpty(orderId)) {
            requestBean.id = orderId;
            requestBean.types = ticketTypes;
        }
        requestBean.printerId = printerId;
        JyAPIUtil.jyApi.queryPrinterDataByOrder(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<PrinterResponse<PrinterOrderResponse>>(mContext) {
                    @Override
                    public void onResponse(PrinterResponse<PrinterOrderResponse> response) {
                        if (callback != null) {
                            if (response.code == 200) {
                                callback.onResponse(response.data);
                            } else {
                                callback.onError(response.message);
                            }
                        }
                    }
                });
    }

    /**
     * 根据订单号,打印指定票据份数
     *
     * @param id          订单号
     * @param ticketTypes 打印票据种类
     * @param totalCopies 打印小票数量份数
     * @param callback
     */
    public void printOrderInfo(String id, List<Integer> ticketTypes, int totalCopies, final OnRequestCallback<Boolean> callback) {
        // An empty id sends no request and never calls the callback.
        if (!TextUtils.isEmpty(id)) {
            OrderInfoRequestBean requestBean = new OrderInfoRequestBean();
            requestBean.id = id;
            // A null list makes setData do nothing, so the request carries only the id, with every
            // count at zero.
            if (ticketTypes == null) {
                requestBean.setData(ticketTypes, totalCopies);
            } else if (ticketTypes.isEmpty()) {//不勾选,设置的默认打印
                // When no ticket type was chosen, this falls back to the ticket unit list stored
                // in shared preferences under this key; setDataByRicketType leaves all counts at
                // zero if that list is null or empty.
                List<TicketTypeBean> ticketTypeBeans = (List<TicketTypeBean>) SharedPrefUtil.getObj(mContext, "last_connected_printer_ticket_unit");
                requestBean.setDataByRicketType(ticketTypeBeans, totalCopies);
            } else {
                requestBean.setData(ticketTypes, totalCopies);
            }
            JyAPIUtil.jyApi.printOrderInfo(requestBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<PrinterResponse<Boolean>>(mContext) {
                        @Override
                        public void onResponse(PrinterResponse<Boolean> response) {
                            if (callback != null) {
                                if (response.code == 200) {
                                    callback.onResponse(response.data);
                                } else {
                                    callback.onError(response.message);
                                }
                            }
                        }
                    });
        }
    }

    private void printListFirstData() {
        // Takes the first pending job; orderPrints must be non-empty and its data list must have
        // at least one entry, which print() checks before adding the job.
        receiptResponses = orderPrints.get(0).data;
        mTotalCopies = orderPrints.get(0).printCount;
        receiptTypeIndex = 0;
        printerMediator.print(receiptResponses.get(receiptTypeIndex), mTotalCopies);
    }

    private void clearPrinterData() {
        if (receiptResponses != null) {
            receiptResponses.clear();
        }
        if(orderPrints != null){
            orderPrints.clear();
        }
        // callBack is left set here; the next accepted print() replaces it.
        mTotalCopies = 0;
        receiptTypeIndex = 0;
        types.clear();
        orderId = null;
    }
}
