/*
 * Describes one delivery platform choice by code and name, plus balance, tip text, links and flags
 * that callers fill in later.
 */
package com.quanoto.automini.merchant.distribution.bean;

public class DisPickedBean {
    
    public String chargeUrl;
    public String balanceTip;
    
    public String platformCode;
    public String platformName;
    public boolean balanceTipRedColor;
    public double balance;
    public boolean businessDelivery;
    
    /**
     * Only code and name are set here, so the other fields keep Java defaults (null, false, 0.0)
     * until they are assigned.
     */
    public DisPickedBean( String platformCode, String platformName ) {
        this.platformCode = platformCode;
        this.platformName = platformName;
    }
    
}
