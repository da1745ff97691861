/*
 * Pairs a numeric business id with a display name; the class is Serializable.
 */
package com.quanoto.automini.merchant.distribution.bean;

import java.io.Serializable;

public class BusinessTypeBean implements Serializable {
    public long businessId;
    public String businessName;
}
