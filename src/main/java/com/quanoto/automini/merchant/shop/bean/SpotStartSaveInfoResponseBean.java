/*
 * Response envelope for a save whose data is a boolean result. toString lists every field, quoting
 * only message; the primitive timestamps read 0 when absent.
 */
package com.quanoto.automini.merchant.shop.bean;

public class SpotStartSaveInfoResponseBean {

    public int code;
    public boolean data;
    public long timestampDate;
    public Object detail;
    public String message;
    public long timestamp;

    @Override
    public String toString() {
        return "SpotStartSaveInfoResponseBean{" +
                "code=" + code +
                ", data=" + data +
                ", timestampDate=" + timestampDate +
                ", detail=" + detail +
                ", message='" + message + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
