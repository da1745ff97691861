/*
 * Response envelope whose data carries start-page settings as a SpotStartSaveInfoRequestBean, next
 * to code, message, detail and two timestamps. toString prints each field by name, quoting detail
 * and message; a null timestamp prints as "null".
 */
package com.quanoto.automini.merchant.shop.bean;

public class SpotStartPageBean {

    public int code;
    public SpotStartSaveInfoRequestBean data;
    public Long timestampDate;
    public String detail;
    public String message;
    public Long timestamp;

    @Override
    public String toString() {
        return "SpotStartPageBean{" +
                "code=" + code +
                ", data=" + data +
                ", timestampDate=" + timestampDate +
                ", detail='" + detail + '\'' +
                ", message='" + message + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

}
