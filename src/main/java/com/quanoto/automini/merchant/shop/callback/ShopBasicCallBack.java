package com.quanoto.automini.merchant.shop.callback;

import com.quanoto.automini.merchant.shop.bean.ShopMapBean;

import java.util.List;

/**
 * 店铺基本信息事件回调(定位信息回调，poi列表回调，选择地址回调)
 */
public interface ShopBasicCallBack {

    // 本地位置信息获取
    void localizeAddress(String province,String city,String district,String address);

    // poi信息列表回调
    void poiList(List<ShopMapBean> shopMapBeanList,int type);

    // 点击poi选择地址后，设置选中对象
    void requestBean(ShopMapBean shopMapBeanList);

}
