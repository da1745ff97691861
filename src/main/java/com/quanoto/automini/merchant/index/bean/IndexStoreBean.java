/*
 * Serializable store summary: merchant name, applet and open status codes, expiry time and expiry
 * day count.
 */
package com.quanoto.automini.merchant.index.bean;

import java.io.Serializable;

public class IndexStoreBean implements Serializable {

    public String merchantName;
    public int appletStatus;
    public int openStatus;
    public String expireTime;
    public long expireDay;
}
