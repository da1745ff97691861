/*
 * Base for both delivery settings, holding scope, minimum order price and a color int. Its
 * setDefaultValue does nothing unless a subclass overrides it.
 */
package com.quanoto.automini.merchant.distribution.bean;

import java.io.Serializable;

public class DistributionBean implements Serializable {
    public double deliveryScope;  // 配送范围
    public double startDeliveryPrice;  // 起送价格
    public int color;

    public void setDefaultValue(boolean isEdit) {
    }
}
