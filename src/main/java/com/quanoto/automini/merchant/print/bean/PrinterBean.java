/*
 * Serializable printer configuration that savePrinter sends and queryPrinterList returns. Two
 * beans are equal when their device name and address match, and judgeEqual also requires the same
 * printer name.
 */
package com.quanoto.automini.merchant.print.bean;

import com.quanoto.automini.merchant.print.bean.reponse.TicketTypeBean;

import java.io.Serializable;
import java.util.List;

public class PrinterBean implements Serializable {
    /**
     * A new bean starts with printerSort 1 and isAdd false.
     */
    public int printerSort = 1;
    public boolean isAdd = false;
    public String deviceName;
    public String deviceAddress;
    public String printerName;
    public int link_status;
    public String uuid;
    public int printCount;
    public String printerWide;
    public List<TicketTypeBean> ticketUnit;
    public String merchantCode;
    public String merchantName;

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PrinterBean) {
            PrinterBean bean = (PrinterBean) obj;
            return (this.deviceName.equals(bean.deviceName) && this.deviceAddress.equals(bean.deviceAddress));
        }
        return super.equals(obj);
    }

    public boolean judgeEqual(Object obj) {
        if (obj instanceof PrinterBean) {
            PrinterBean bean = (PrinterBean) obj;
            // Uses the same match as equals plus printerName; a non-PrinterBean argument falls
            // back to identity through Object.equals.
            return (this.deviceName.equals(bean.deviceName) && this.deviceAddress.equals(bean.deviceAddress) && this.printerName.equals(bean.printerName));
        }
        return super.equals(obj);
    }
}
