/*
 * Holds the dashboard statistics reply: today's turnover and counts in one nested object, and
 * pending-order counts in another. DeskFragment checks each part for null before showing it as
 * text.
 */
package com.quanoto.automini.merchant.index.bean;

public class DeskBean {

    public MerchantPCIndexVO merchantPCIndexVO;//todayOrderNum代表商品总订单数
    public OrderStatistics orderStatistics;

    public class MerchantPCIndexVO {
        public String todayTurnover;
        public int todayOrderNum;
        public int todayAppointOrderNum;
        public int todayVisitorNum;
        public String appQRCode;
    }
    public class OrderStatistics{
        public int orderNoneSendNum;//商品未发货订单数
        public int appointOrderNoneSendNum;//预约未到店订单数
        public int orderNoneRecievedNum;//商品未配送订单数
    }
}
