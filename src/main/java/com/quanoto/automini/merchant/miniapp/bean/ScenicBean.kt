/*
 * Gson target for the scenic list component: two switches for the filter controls and the scenic
 * spots.
 */
package com.quanoto.automini.merchant.miniapp.bean

import java.io.Serializable

class ScenicBean : Serializable {
    /**用于标识商圈排序筛选:false不显示，true显示 */
    var sceneSortEnable: Boolean = false
    /**用于标识商圈名筛选:false不显示，true显示 */
    var sceneCityFilterEnable: Boolean = false

    var scenicSpotVO: List<ShopScenicBean>? = null
}
