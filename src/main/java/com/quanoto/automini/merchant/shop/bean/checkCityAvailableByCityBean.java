/*
 * Two flags telling whether city delivery and third-party delivery are open.
 */
package com.quanoto.automini.merchant.shop.bean;

public class checkCityAvailableByCityBean {
    public boolean ifOpenCityDelivery;
    public boolean ifOpenThirdDelivery;

}
