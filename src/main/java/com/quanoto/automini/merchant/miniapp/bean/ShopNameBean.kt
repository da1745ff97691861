/*
 * Holds one picture URL, which stays null until it is assigned.
 */
package com.quanoto.automini.merchant.miniapp.bean

class ShopNameBean {
    var picUrl: String? = null
}
