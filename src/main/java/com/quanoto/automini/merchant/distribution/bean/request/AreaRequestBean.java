/*
 * Pairs a business number with the list of region delivery entries.
 */
package com.quanoto.automini.merchant.distribution.bean.request;

import com.quanoto.automini.merchant.distribution.bean.AreaDistributionBean;

import java.io.Serializable;
import java.util.List;

/**
 *   按区域固定设置配送资料接口请求
 */
public class AreaRequestBean implements Serializable{
    public String businessNum;
    public List<AreaDistributionBean> deliveryByRegionFixedInfos;

    /**
     * Prints only the list, not businessNum. If the list is null, the call throws
     * NullPointerException.
     */
    @Override
    public String toString() {
        return deliveryByRegionFixedInfos.toString();
    }
}
