/*
 * Serializable ticket type; ticketCode 1, 2 and 3 select the merchant, customer and kitchen counts
 * in OrderInfoRequestBean.
 */
package com.quanoto.automini.merchant.print.bean.reponse;

import java.io.Serializable;

public class TicketTypeBean implements Serializable {

    public int ticketCode;
    public String ticketName;

}
