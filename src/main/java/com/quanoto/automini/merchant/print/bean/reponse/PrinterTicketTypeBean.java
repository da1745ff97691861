/*
 * A ticket type from the server's list: a numeric code and a display name.
 */
package com.quanoto.automini.merchant.print.bean.reponse;

public class PrinterTicketTypeBean {

    public int code;
    public String name;

}
