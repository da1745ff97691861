/*
 * Request body for deletePrinter, carrying the printer id in uuid.
 */
package com.quanoto.automini.merchant.print.bean.request;

public class DeletePrinterRequestBean {
    public String uuid;
}
