package com.quanoto.automini.merchant.shop.callback;

/**
 * 店铺图片事件回调（查看图片，删除图片等）
 */
public interface ShopImgCallBack {

    // 查看图片
    void show(int position);

    // 删除图片
    void delete(int position);
}
