/*
 * Bundles a business number, a starting distance with its fee, a per-step distance with its fee,
 * and a list of minimum-price entries.
 */
package com.quanoto.automini.merchant.distribution.bean.request;

import com.quanoto.automini.merchant.distribution.bean.DistanceDistributionBean;

import java.io.Serializable;
import java.util.List;

/**
 *   按阶梯距离配送设置接口请求
 */
public class DistanceRequestBean implements Serializable {
    public String businessNum;
    public double startDeliveryScope;
    public double startDeliveryFee;
    public double perDeliveryScope;
    public double perDeliveryFee;
    public List<DistanceDistributionBean> startDeliveryPriceInfos;

    @Override
    public String toString() {
        // businessNum is left out. The list prints through each entry's own toString. Because of
        // string concatenation, a null list shows as the text null instead of throwing, unlike
        // AreaRequestBean.
        return "DistanceRequestBean{" +
                "startDeliveryScope=" + startDeliveryScope +
                ", startDeliveryFee=" + startDeliveryFee +
                ", perDeliveryScope=" + perDeliveryScope +
                ", perDeliveryFee=" + perDeliveryFee +
                ", startDeliveryPriceInfos=" + startDeliveryPriceInfos +
                '}';
    }

}
