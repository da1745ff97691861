/*
 * Serializable carrier of a PrinterBean together with two integer codes, type and requestCode.
 */
package com.quanoto.automini.merchant.print.bean;

import java.io.Serializable;

public class EditPrinterBean implements Serializable {
    public PrinterBean printerBean;
    public int type;
    public int requestCode;
}
