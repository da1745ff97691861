package com.quanoto.automini.merchant.miniapp.bean

/**
 * 景区地图实体
 */
class ScenicSpotMapBean {

    /**景区id*/
    var scenicId: String? = null

    /**景区名称*/
    var scenicName: String? = null
}
