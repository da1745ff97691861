/*
 * Request body holding only a merchant code.
 */
package com.quanoto.automini.merchant.shop.bean;

public class SpotStartPageRequestBean {
    public String merchantCode;
}
