/*
 * Holds one key and one value, both Strings.
 */
package com.quanoto.automini.merchant.distribution.bean;

public class ServiceRange{

    public String key;
    public String value;
}
