/*
 * Request body that reports how many copies of each ticket were printed for an order. Both setters
 * map codes 1, 2 and 3 to the merchant, customer and kitchen fields, setting copies to totalCopies
 * and times to 1. Unlisted codes leave their fields at zero, unknown codes are ignored, and a null
 * or empty list leaves every count at zero.
 */
package com.quanoto.automini.merchant.print.bean.request;

import com.quanoto.automini.merchant.print.bean.reponse.TicketTypeBean;

import java.util.List;

public class OrderInfoRequestBean {
    public String id;//订单号
    public int customerReceiptCopies;//客户联份数
    public int customerReceiptTimes;//客户联份打印次数
    public int merchantReceiptCopies;//商家存根份数
    public int merchantReceiptTimes;//商家存根打印次数
    public int backKitchenReceiptCopies;//后厨联打印份数
    public int backKitchenReceiptTimes;//后厨联打印次数

    /**
     * For example, types [2, 3] with totalCopies 2 gives customer and kitchen copies 2 and times
     * 1, while merchant stays at 0 and 0; a repeated code just writes the same values again.
     */
    public void setData(List<Integer> types, int totalCopies) {
        if (types != null && !types.isEmpty()) {
            for (int type : types) {
                if (type == 1) {
                    merchantReceiptCopies = totalCopies;
                    merchantReceiptTimes = 1;
                } else if (type == 2) {
                    customerReceiptCopies = totalCopies;
                    customerReceiptTimes = 1;
                } else if (type == 3) {
                    backKitchenReceiptCopies = totalCopies;
                    backKitchenReceiptTimes = 1;
                }
            }
        }
    }

    /**
     * Uses the same mapping as setData, but reads each bean's ticketCode.
     */
    public void setDataByRicketType(List<TicketTypeBean> ticketTypeBeans, int totalCopies) {
        if (ticketTypeBeans != null && !ticketTypeBeans.isEmpty()) {
            for (TicketTypeBean ticketTypeBean : ticketTypeBeans) {
                if (ticketTypeBean.ticketCode == 1) {
                    merchantReceiptCopies = totalCopies;
                    merchantReceiptTimes = 1;
                } else if (ticketTypeBean.ticketCode == 2) {
                    customerReceiptCopies = totalCopies;
                    customerReceiptTimes = 1;
                } else if (ticketTypeBean.ticketCode == 3) {
                    backKitchenReceiptCopies = totalCopies;
                    backKitchenReceiptTimes = 1;
                }
            }
        }
    }
}
