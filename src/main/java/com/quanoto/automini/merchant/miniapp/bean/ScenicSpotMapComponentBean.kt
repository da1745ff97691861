/*
 * Gson target holding the map component's images, each with URL and sort.
 */
package com.quanoto.automini.merchant.miniapp.bean

class ScenicSpotMapComponentBean {

    val images: List<Images>? = null

    inner class Images {
        var picUrl: String? = null
        var sort: Int = 0
    }
}
