/*
 * Distance-tier delivery setting that adds no fields to DistributionBean, only its own defaults
 * and its text form.
 */
package com.quanoto.automini.merchant.distribution.bean;

import java.io.Serializable;

/**
 *  按距离区间配送实体
 */
public class DistanceDistributionBean extends DistributionBean implements Serializable {

    @Override
    public void setDefaultValue( boolean isEdit ) {
        // Unlike the area version there is no fee to set, so edit mode differs only in the minimum
        // price: 20 instead of 0.
        if (isEdit) {
            deliveryScope = 3;
            startDeliveryPrice = 20;
        } else {
            deliveryScope = 3;
            startDeliveryPrice = 0;
        }
    }

    @Override
    public String toString() {
        // color is left out of the text.
        return "DistanceDistributionBean{" +
                "deliveryScope=" + deliveryScope +
                ", startDeliveryPrice=" + startDeliveryPrice +
                '}';
    }
}
