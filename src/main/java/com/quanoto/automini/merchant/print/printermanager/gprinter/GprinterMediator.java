/*
 * Drives a printer through a remote Gprinter service that is bound over a service connection, and
 * learns results from three broadcasts. Calls made before the binding completes are answered with
 * an error, but an address passed to connect is stored and reused once the service arrives. print
 * stores the receipt lines and copy count, then sends one copy; every receipt-response broadcast
 * lowers the count and either sends the next copy or reports completion. Connection and status
 * broadcasts are mapped to small integer codes and passed to mListener.
 */
package com.quanoto.automini.merchant.print.printermanager.gprinter;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.service.GpPrintService;
import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.print.bean.ReceiptBean;
import com.quanoto.automini.merchant.print.printermanager.PrintUtils;
import com.quanoto.automini.merchant.print.printermanager.PrinterMediator;
import com.quanoto.automini.merchant.print.printermanager.status.ReceiptType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GprinterMediator extends PrinterMediator {

    //打印机状态
    private int status = 0x00;

    private static final String DEBUG_TAG =GprinterMediator.class.getSimpleName();
    /**
     * Request code passed with status queries; the receiver acts only on replies carrying this
     * code.
     */
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;
    /**
     * Every service call uses printer slot 0.
     */
    private final int mPrinterIndex = 0;//打印机索引
    /**
     * Copies still to send; decremented once per receipt-response broadcast.
     */
    private int mTotalCopies = 0;//总打印份数

    //远程ESC打印Service
    private GpService mGpService = null;
    /**
     * Lines of the current job, replaced on each accepted print call and reread for every copy.
     */
    private List<ReceiptBean> receiptBeans = new ArrayList<>();
    /**
     * Kept so onDestroy can unbind the same connection.
     */
    private PrinterServiceConnection conn = null;
    //蓝牙地址
    private String bluetoothAddress = null;


    @Override
    public void initConfig() {
        connection();
        registerBroadcast();
    }

    public GprinterMediator(Context context) {
        super(context);
        // The constructor binds and registers at once, so the service may still be unbound when
        // the first calls arrive.
        connection();
        registerBroadcast();
    }

    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(context, GpPrintService.class);
        // BIND_AUTO_CREATE starts the service if needed; mGpService is set only later in
        // onServiceConnected.
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE); // bindService
    }

    private void registerBroadcast() {
        /** 注册接收广播 */
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.connect.status");
        // One receiver handles all three actions and tells them apart by action string.
        context.registerReceiver(mPrinterReceiver, filter);

        IntentFilter filter1 = new IntentFilter("action.device.real.status");
        context.registerReceiver(mPrinterReceiver, filter1);

        IntentFilter filter2 = new IntentFilter("action.device.receipt.response");
        context.registerReceiver(mPrinterReceiver, filter2);
    }

    @Override
    public void connect(String address) {
        if (mGpService == null) {
            // The address is kept so onServiceConnected can retry this connect once the binding
            // completes.
            bluetoothAddress = address;
            callBackErrorMsg(context.getString(R.string.unStart_print_serve));
        }else{
            if (!TextUtils.isEmpty(address)) {
                try {
                    // Any port already open on this slot is closed first so the new address
                    // replaces it.
                    mGpService.closePort(mPrinterIndex);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    callBackErrorMsg(e.getMessage());
                }
                int rel = 0;
                try {
                    // 4: 蓝牙端口
                    rel = mGpService.openPort(mPrinterIndex, 4, address, 0);

                } catch (RemoteException e) {
                    e.printStackTrace();
                    callBackErrorMsg(e.getMessage());
                }
                // The returned int is an index into ERROR_CODE; if openPort threw, rel keeps its
                // start value of 0.
                GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
                Log.e(DEBUG_TAG, "result :" + r);
                // A successful open reports nothing here; onConnected otherwise comes from the
                // connect-status broadcast. An already-open device is treated as connected.
                if(mListener!=null&&r!= GpCom.ERROR_CODE.SUCCESS){
                    if (r == GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN) {
                        mListener.onConnected();
                    }else{
                        callBackErrorMsg(GpCom.getErrorText(r));
                    }
                }
            }else{
                callBackErrorMsg(context.getString(R.string.empty_address));
            }
        }
    }

    @Override
    public void disConnect() {
        Log.d(DEBUG_TAG, "DisconnectToDevice ");
        try {
            if(mGpService!=null){
                mGpService.closePort(mPrinterIndex);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callBackErrorMsg(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver and unbinds the service; because context is set to null, no
        // other method of this object can be used afterwards.
        context.unregisterReceiver(mPrinterReceiver);
        if (conn != null) {
            context.unbindService(conn);
        }
        context = null;
        mListener = null;
    }

    @Override
    public void print(List<ReceiptBean> receiptBeans, int totalCopies) {
        // A job needs at least one line and at least one copy.
        if(receiptBeans!=null&&!receiptBeans.isEmpty()&&totalCopies>=1){
            if(mGpService==null){
                callBackPrintError(context.getString(R.string.unStart_print_serve));
            }else {
                try {
                    // The command type decides the format; only type 0, ESC, is printed here.
                    int type = mGpService.getPrinterCommandType(mPrinterIndex);
                    // 0: ESC指令类型
                    if (type == 0) {
                        this.mTotalCopies = totalCopies;
                        this.receiptBeans = receiptBeans;
                        // Sends the first copy; the remaining copies are sent from the
                        // receipt-response broadcast.
                        sendReceiptWithResponse();
                    } else {
                        callBackPrintError(context.getString(R.string.print_not_receipt));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    callBackPrintError(e.getMessage());
                }
            }
        }else{
            callBackPrintError(context.getString(R.string.empty_address));
        }
    }

    @Override
    public void getPrinterStatus() {
        if(mGpService==null){
            callBackErrorMsg(context.getString(R.string.unStart_print_serve));
        }else {
            try {
                // The request code tags the reply so the receiver can match it in the real-status
                // branch.
                mGpService.queryPrinterStatus(mPrinterIndex, 800, MAIN_QUERY_PRINTER_STATUS);
            } catch (RemoteException e) {
                e.printStackTrace();
                callBackErrorMsg(e.getMessage());
            }
        }
    }

    @Override
    public int getPrinterConnectStatus() {
        // Returns -1 while the service is not bound, so callers can tell that apart from a
        // disconnected printer.
        if(mGpService==null){
            return -1;
        }else{
            try {
                int state = mGpService.getPrinterConnectStatus(mPrinterIndex);
                if (state == 3) {
                    return 3;
                } else if (state == 2) {
                    return 2;
                } else if (state == 0) {
                    return 0;
                } else if (state == 4) {
                    return 4;
                } else if (state == 1) {
                    return 1;
                } else if (state == 5) {
                    // Service state 5 is reported as 3, matching the receiver's mapping; unknown
                    // states and a RemoteException give 0.
                    return 3;
                }
                return 0;
            } catch (RemoteException e) {
                e.printStackTrace();
                callBackErrorMsg(e.getMessage());
                return 0;
            }
        }
    }

    /**
     * 监听Service连接状态
     */
    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(DEBUG_TAG, "onServiceDisconnected() called");
            // Clearing the address stops a later rebinding from reconnecting to the old printer.
            mGpService = null;
            bluetoothAddress = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(DEBUG_TAG, "onServiceConnected() called");
            // After binding, a stored address is connected and a status query is sent, so the
            // listener gets an initial state.
            mGpService = GpService.Stub.asInterface(service);
            //Service连接成功之后
            if (!TextUtils.isEmpty(bluetoothAddress)) {
                connect(bluetoothAddress);
            }
            getPrinterStatus();
        }
    }

    /**
     * 链接状态和打印状态监听
     */
    private BroadcastReceiver mPrinterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Log.d(DEBUG_TAG, action);
            if ("action.connect.status".equals(action)) {//连接状态
                int type = intent.getIntExtra("connect.status", 0);
                Log.d(DEBUG_TAG, "connect status " + type);
                // States 3 and 5 both become 3; states outside 0 and 2 to 5 leave the previous
                // status unchanged.
                if (type == 2) {
                    status = 2;
                } else if (type == 0) {
                    status = 0;
                } else if (type == 3 || type == 5) {
                    status = 3;
                } else if (type == 4) {
                    status = 4;
                }
                if(mListener!=null){
                    mListener.onStatusChanged(status);
                    if(status==0){
                        mListener.onDisConnected();
                    }else{
                        // onConnected uses the raw type, so state 5 updates the status but does
                        // not call onConnected.
                        if (type == 3) {
                            mListener.onConnected();
                        }
                    }
                }
            } else if ("action.device.real.status".equals(action)) {//打印机状态
                // 业务逻辑的请求码，对应哪里查询做什么操作
                int requestCode = intent.getIntExtra("printer.request_code", -1);
                // 判断请求码，是则进行业务操作
                if (requestCode == MAIN_QUERY_PRINTER_STATUS) {
                    // This local shadows the status field, which this branch leaves unchanged; a
                    // missing extra defaults to 16 and is read as the timeout bit.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    String str = "";
                    int printerStatus = 0;
                    if (status == 0) {
                        str = "\u6253\u5370\u673a\u6b63\u5e38";
                        printerStatus = 0;
                    } else {
                        // Bits are tested from low to high, so the text collects every set flag
                        // while printerStatus keeps the highest; status 6 gives printerStatus 4
                        // with both the paper and cover texts.
                        str = "\u6253\u5370\u673a ";
                        if ((byte) (status & 1) > 0) {
                            str += "\u8131\u673a";
                            printerStatus = 1;
                        }
                        if ((byte) (status & 2) > 0) {
                            str += "\u7f3a\u7eb8";
                            printerStatus = 2;
                        }
                        if ((byte) (status & 4) > 0) {
                            str += "\u6253\u5370\u673a\u5f00\u76d6";
                            printerStatus = 4;
                        }
                        if ((byte) (status & 8) > 0) {
                            str += "\u6253\u5370\u673a\u51fa\u9519";
                            printerStatus = 8;
                        }
                        if ((byte) (status & 0x10) > 0) {
                            str += "\u67e5\u8be2\u8d85\u65f6";
                            printerStatus = 16;
                        }
                    }
                    if(mListener!=null){
                        mListener.onPrinterStatus(printerStatus,str);
                    }
                }
            } else if ("action.device.receipt.response".equals(action)) {//打印结果
                // Each response counts one copy: with 2 copies the first response leaves 1 and
                // resends, the second leaves 0 and reports completion.
                mTotalCopies--;
                if (mTotalCopies > 0) {
                    sendReceiptWithResponse();
                } else {
                    if(printCallBack!=null){
                        printCallBack.onPrinterComplete();
                    }
                }
            }
        }
    };

    private void sendReceiptWithResponse() {
        EscCommand esc = new EscCommand();
        // 1.打印文字  初始化打印机
        esc.addInitializePrinter();
        // 2.逐行设置打印格式并添加内容
        int size = receiptBeans.size();
        // Every line ends with a print-and-feed, even when settingEscCommand suppressed its text.
        for(int i=0;i<size;i++) {
            ReceiptBean receiptBean = receiptBeans.get(i);
            List<Integer> types = ReceiptType.parsePrinterType(receiptBean.type);//格式类型
            boolean showData = GprinterEscType.settingEscCommand(esc,types);
            if(showData){
                esc.addText(getContent(receiptBean.value));//默认值数据
            }
            esc.addPrintAndLineFeed();
        }

        // 3.走纸3行
        esc.addPrintAndFeedLines((byte) 3);
        // 4.发送查询打印机状态指令
        esc.addQueryPrinterStatus();
        Vector<Byte> datas = esc.getCommand(); // 发送数据
        byte[] bytes = GpUtils.ByteTo_byte(datas);
        // The service takes the command bytes as a Base64 string.
        String sss = Base64.encodeToString(bytes, Base64.DEFAULT);
        int rs;
        try {
            rs = mGpService.sendEscCommand(mPrinterIndex, sss);
            // As in connect, the result is an index into ERROR_CODE; success is not reported here
            // and completion comes from the broadcast.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                if(printCallBack!=null){
                    printCallBack.onPrinterError(GpCom.getErrorText(r));
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if(printCallBack!=null){
                printCallBack.onPrinterError(e.getMessage());
            }
        }
    }

    /**
     * One value prints as is, two or three are laid out by PrintUtils, and more than three join
     * index 2 onward into the third column: ["a","b","c","d"] gives printThreeData("a","b","cd").
     */
    private String getContent(List<String> result){
        if(result==null||result.size()==0){
            // A null or empty list prints an empty text.
            return "";
        }
        int size = result.size();
        String showData = "";
        if(size==1){
            showData = result.get(0);
        }else if(size==2){
            showData = PrintUtils.printTwoData(result.get(0),result.get(1));
        }else if(size==3){
            showData = PrintUtils.printThreeData(result.get(0),result.get(1),result.get(2));
        }else{
            StringBuilder last = new StringBuilder();
            for(int i=2;i<size;i++){
                last.append(result.get(i));
            }
            showData = PrintUtils.printThreeData(result.get(0),result.get(1),last.toString());
        }
        return showData;
    }

    /**
     * Does nothing when no listener is set.
     */
    private void callBackErrorMsg(String errorMsg){
        if(mListener!=null){
            mListener.onError(errorMsg);
        }
    }

    /**
     * A print that fails before sending also ends the job through the print callback.
     */
    private void callBackPrintError(String errorMsg){
        callBackErrorMsg(errorMsg);
        if(printCallBack!=null){
            printCallBack.onPrinterError(errorMsg);
        }
    }
}
