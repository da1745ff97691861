/*
 * Carries third-party delivery choices. autoPushTime is a String here, not an int.
 */
package com.quanoto.automini.merchant.distribution.bean;

public class SaveThirdDistribution {

    public String businessNum;
    public boolean ifUsethirdPartyDelivery;
    public String thirdPartyCode;
    public boolean autoPushSwitch;
    public String autoPushTime;

}
