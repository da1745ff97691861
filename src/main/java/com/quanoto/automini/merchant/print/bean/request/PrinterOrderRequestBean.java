/*
 * Request body for queryPrinterDataByOrder: order id, ticket type codes, printer id and a shipping
 * mode.
 */
package com.quanoto.automini.merchant.print.bean.request;

import java.util.List;

public class PrinterOrderRequestBean {
    public String id;
    public List<Integer> types;
    public String printerId;
    public int shippingMode;
}
