/*
 * Holds a data string and an int dataType code, and has no behaviour.
 */
package com.quanoto.automini.merchant.miniapp.bean;

public class MerchantDecorationDetailBean {

    /**
     * data :
     * dataType : 0
     */


    public String data;
    public int dataType;
}
