/*
 * One page of a paged server list, holding page numbers, page size, totals, previous and next
 * flags, and the page's items in data.
 */
package com.quanoto.automini.merchant.print.bean.reponse;

import java.util.List;

public class PrinterListResponse<T> {
    public int nextPage;
    public int pageNo;
    public int pageSize;
    public int prePage;
    public int totalCount;
    public int totalPage;
    public boolean hasNext;
    public boolean hasPre;
    public List<T> data;
}
