/*
 * Serializable bean for a shop's opening settings, read and written through plain getters and
 * setters. Its toString does not describe the object. It concatenates a fixed subset of values
 * into one string with no separators, so equal values always give equal strings. ShopOpenNewBean
 * builds the same string from its public fields.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店开业相关数据封装实体类
 *
 */

public class ShopOpenBean implements Serializable {

    /**
     * Written last in toString as an unpadded decimal int.
     */
    private int serviceScope;
    private boolean ifSupportSince;
    private String startDeliveryFee;
    private String deliveryFee;
    private String packingFee;
    private String perCapitaPrice;
    private String avgDeliveryTime;
    /**
     * Neither this flag nor businessDeliverySelect enters toString, so changing only them leaves
     * that string unchanged.
     */
    private boolean ifBusinessDelivery;
    private String businessDeliverySelect;
    /**
     * Elements are joined with no separator in toString, so [1, 23] and [12, 3] both contribute
     * "123".
     */
    private List<Integer> appointWays;

    public int getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(int serviceScope) {
        this.serviceScope = serviceScope;
    }

    public boolean isIfSupportSince() {
        return ifSupportSince;
    }

    public void setIfSupportSince(boolean ifSupportSince) {
        this.ifSupportSince = ifSupportSince;
    }

    public String getStartDeliveryFee() {
        return startDeliveryFee;
    }

    public void setStartDeliveryFee(String startDeliveryFee) {
        this.startDeliveryFee = startDeliveryFee;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getPackingFee() {
        return packingFee;
    }

    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
    }

    public String getPerCapitaPrice() {
        return perCapitaPrice;
    }

    public void setPerCapitaPrice(String perCapitaPrice) {
        this.perCapitaPrice = perCapitaPrice;
    }

    public String getAvgDeliveryTime() {
        return avgDeliveryTime;
    }

    public void setAvgDeliveryTime(String avgDeliveryTime) {
        this.avgDeliveryTime = avgDeliveryTime;
    }

    public boolean isIfBusinessDelivery() {
        return ifBusinessDelivery;
    }

    public void setIfBusinessDelivery(boolean ifBusinessDelivery) {
        this.ifBusinessDelivery = ifBusinessDelivery;
    }

    public List<Integer> getAppointWays() {
        return appointWays;
    }

    public void setAppointWays(List<Integer> appointWays) {
        this.appointWays = appointWays;
    }

    @Override
    public String toString() {
        // cache stays empty when appointWays is null or empty, so those two cases give the same
        // output.
        String cache = "";
        if (appointWays != null && appointWays.size() > 0) {
            for (int i = 0; i < appointWays.size(); i++) {
                cache += String.valueOf(appointWays.get(i));
            }
        }
        // Order is the self-pickup flag as 1 or 0, then start fee, delivery fee, packing fee,
        // per-capita price, average delivery time, appointment ways and scope; null String fields
        // appear as "null". Example: true, "5", "3", "1", "30", "40", [1, 2], 3 gives
        // "15313040123".
        return (ifSupportSince ? "1" : "0") +
                startDeliveryFee +
                deliveryFee +
                packingFee +
                perCapitaPrice +
                getAvgDeliveryTime() +
                cache +
                serviceScope;
    }

    public String getBusinessDeliverySelect() {
        return businessDeliverySelect;
    }

    public void setBusinessDeliverySelect(String businessDeliverySelect) {
        this.businessDeliverySelect = businessDeliverySelect;
    }
}
