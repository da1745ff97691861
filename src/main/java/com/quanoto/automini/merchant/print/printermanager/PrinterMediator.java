/*
 * Defines the common contract for one printer back end: connecting, disconnecting, printing a list
 * of receipt lines a given number of copies, querying status and releasing resources. Subclasses
 * report connection events through mListener and print results through printCallBack, which the
 * package-private setters fill.
 */
package com.quanoto.automini.merchant.print.printermanager;

import android.content.Context;

import com.quanoto.automini.merchant.print.bean.ReceiptBean;

import java.util.List;

/**
 * 打印抽象类,用来封装打印动作和打印回调
 */
public abstract class PrinterMediator {

    /**
     * Android context that subclasses use for services, receivers and string resources.
     */
    public Context context;
    public OnPrinterStatusChangedListener mListener;
    public OnPrintCallBack printCallBack;

    public PrinterMediator(Context context){
        this.context = context;
    }

    /**
     * Default is a no-op; a subclass can override it to redo its setup.
     */
    public void initConfig(){

    }

    /**
     * 连接打印机
     * @param address 打印机地址
     */
    public abstract void connect(String address);

    /**
     * 断开打印机连接
     */
    public abstract void disConnect();

    /**
     * 销毁资源
     */
    public abstract void onDestroy();

    /**
     * 执行打印方法
     * @param receiptBeans 要打印的数据
     * @param totalCopies 打印份数
     */
    public abstract void print(List<ReceiptBean> receiptBeans,int totalCopies);

    /**
     * 获得打印机的状态
     */
    public abstract void getPrinterStatus();

    /**
     * 获得打印机连接状态
     */
    public abstract int getPrinterConnectStatus();

    /**
     * 添加打印机连接回调监听
     * @param listener 回调监听
     */
    void addOnPrinterStatusChangedListener(OnPrinterStatusChangedListener listener){
        // Only one listener is kept, so a later call replaces the earlier one.
        mListener = listener;
    }

    /**
     * 设置打印回调
     * @param printCallBack 回调监听
     */
    void setPrintCallBack(OnPrintCallBack printCallBack){
        this.printCallBack = printCallBack;
    }
}
