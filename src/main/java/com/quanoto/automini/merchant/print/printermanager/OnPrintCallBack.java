/*
 * Signals that a print run finished or failed, passed from the mediator to PrinterManager and from
 * PrinterManager to its callers.
 */
package com.quanoto.automini.merchant.print.printermanager;

public interface OnPrintCallBack {
    void onPrinterComplete();

    void onPrinterError(String errorMsg);
}
