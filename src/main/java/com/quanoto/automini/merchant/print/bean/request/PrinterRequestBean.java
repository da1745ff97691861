/*
 * Request body for merchantHasPrinter, filled with the logged-in merchant's code.
 */
package com.quanoto.automini.merchant.print.bean.request;

public class PrinterRequestBean {

    public String merchantCode;
}
