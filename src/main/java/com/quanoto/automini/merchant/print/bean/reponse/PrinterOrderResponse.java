/*
 * Print job for one order: data holds one receipt list per ticket, and each list goes to the
 * mediator with printCount as its copy count.
 */
package com.quanoto.automini.merchant.print.bean.reponse;

import com.quanoto.automini.merchant.print.bean.ReceiptBean;

import java.util.List;

public class PrinterOrderResponse {

    public int printCount;
    public List<List<ReceiptBean>> data;
}
