/*
 * One receipt element: an integer type code with its list of text values.
 */
package com.quanoto.automini.merchant.print.bean;

import java.util.List;

public class ReceiptBean {
    public int type;
    public List<String> value;
}
