/*
 * Public-field bean with the same opening settings as ShopOpenBean. It adds order-receiving,
 * weekly schedule, voice-prompt and two auto-accept switches. Its toString gives the same string
 * as ShopOpenBean's when the shared fields are equal.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店开业相关数据封装实体类
 *
 */

public class ShopOpenNewBean implements Serializable
{
    public boolean ifSupportSince;//是否支持自提
    public String perCapitaPrice;
    public String deliveryFee;//配送费
    public String packingFee;//打包费
    public String avgDeliveryTime;
    public boolean ifBusinessDelivery;//是否三方配送
    public String businessDeliverySelect;//三方配送
    public List<Integer> appointWays;//预约方式
    public int serviceScope;//配送范围
    public String selectDelivery;//配送范围文字
    public String startDeliveryFee;//起送费
    public boolean orderSwitch;//是否开启收单开关
    public List<SelectShopDetailsBean> orderWeeksInfo;//周一到周天数据
    public boolean voicePromptSwitch;//是否开启播报开启
    // 自动接单
    public boolean orderAutoTakeOrderSwitch;//手机自动接单
    public boolean aorderAutoTakeOrderSwitch;//门店端自动接单

    @Override
    public String toString() {
        String cache = "";
        if (appointWays != null && appointWays.size() > 0) {
            for (int i = 0; i < appointWays.size(); i++) {
                cache += String.valueOf(appointWays.get(i));
            }
        }
        // selectDelivery, businessDeliverySelect, orderWeeksInfo and every switch except
        // ifSupportSince are left out, so editing only them does not change the string.
        return (ifSupportSince ? "1" : "0") +
                startDeliveryFee +
                deliveryFee +
                packingFee +
                perCapitaPrice +
                avgDeliveryTime +
                cache +
                serviceScope;
    }
}
