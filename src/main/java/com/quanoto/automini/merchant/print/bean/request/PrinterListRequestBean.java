/*
 * Paging parameters sent by queryPrinterList.
 */
package com.quanoto.automini.merchant.print.bean.request;

public class PrinterListRequestBean {
    public int pageNo;//页码
    public int pageSize;//每页显示个数
}
