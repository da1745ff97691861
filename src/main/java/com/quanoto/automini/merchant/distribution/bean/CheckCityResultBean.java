/*
 * Wraps a single boolean result with nothing else.
 */
package com.quanoto.automini.merchant.distribution.bean;

public class CheckCityResultBean {
    public boolean result;
}
