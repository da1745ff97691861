package com.quanoto.automini.merchant.print.printermanager;

/**
 * Listeners are added on the mediator through PrinterManager.addOnPrinterStatusChangedListener.
 */
public interface OnPrinterStatusChangedListener {

    void onConnected();

    void onDisConnected();

    /**
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);

    /**
     * 返回打印机状态
     *
     * @param status
     * @param msg
     */
    void onPrinterStatus(int status, String msg);

    /**
     * 状态改变的时候
     * @param status 状态吗
     */
    void onStatusChanged(int status);
}
