/*
 * Serializable ticket choice made of a display name, a checked flag and a ticket code.
 */
package com.quanoto.automini.merchant.print.bean;

import java.io.Serializable;

public class InvoiceButtonBean implements Serializable {
    public String name;
    public boolean check;
    public int ticketCode;
}
