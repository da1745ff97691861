/*
 * Carries one boolean state flag as a response object.
 */
package com.quanoto.automini.merchant.order.bean;

public class AutoTakeOrderResult {
    public boolean state;
}
