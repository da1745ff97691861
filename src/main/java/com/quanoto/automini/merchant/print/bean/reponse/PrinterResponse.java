/*
 * Generic server reply wrapper; PrinterManager treats code 200 as success and passes data on, and
 * for any other code it sends message to the callback's onError.
 */
package com.quanoto.automini.merchant.print.bean.reponse;

public class PrinterResponse<T> {

    public int code;
    public T data;
    public String timestampDate;
    public String detail;
    public String message;
    public Long timestamp;

    @Override
    public String toString() {
        return "PrinterResponse{" +
                "code=" + code +
                ", data=" + data +
                ", timestampDate=" + timestampDate +
                ", detail='" + detail + '\'' +
                ", message='" + message + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
