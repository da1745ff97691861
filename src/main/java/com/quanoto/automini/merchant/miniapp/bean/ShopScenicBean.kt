/*
 * Serializable scenic spot record parsed by Gson inside ScenicBean; ShopScenicAdapter shows its
 * name, star rating, distance and first image URL.
 */
package com.quanoto.automini.merchant.miniapp.bean

import java.io.Serializable

class ShopScenicBean : Serializable {

    val merchantCode: String? = null//商家编号
    var scenicName: String = ""//景区名称
    val address: String? = null//地址
    val openingTime: String? = null//营业时间
    var star: String = ""//星级
    val distance: String? = null//距离

    var images: List<Images>? = null//轮播
    inner class Images : Serializable {
        var picUrl: String = ""//轮播
    }
}
