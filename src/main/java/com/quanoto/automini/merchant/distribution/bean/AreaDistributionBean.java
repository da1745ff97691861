/*
 * Region-based delivery setting that adds a fixed delivery fee to the inherited scope and minimum
 * order price. setDefaultValue picks the starting values.
 */
package com.quanoto.automini.merchant.distribution.bean;

import java.io.Serializable;

/**
 *  按区域固定配送
 */
public class AreaDistributionBean extends DistributionBean implements Serializable {
    public double deliveryFee;    // 配送费用

    @Override
    public void setDefaultValue(boolean isEdit) {
        // Edit mode starts at scope 3, fee 5 and minimum 20, while a new entry gets scope 3 with a
        // zero fee and a zero minimum.
        if (isEdit) {
            deliveryScope = 3;
            deliveryFee = 5;
            startDeliveryPrice = 20;
        } else {
            deliveryScope = 3;
            deliveryFee = 0;
            startDeliveryPrice = 0;
        }
    }

    @Override
    public String toString() {
        // color is left out of the text.
        return "AreaDistributionBean{" +
                "deliveryScope=" + deliveryScope +
                ", deliveryFee=" + deliveryFee +
                ", startDeliveryPrice=" + startDeliveryPrice +
                '}';
    }
}
