/*
 * Pairs a scenic id with its name, and both start null.
 */
package com.quanoto.automini.merchant.shop.bean

class ScenicManagerBean {
    var scenicId:String? = null;
    var scenicName:String? = null;
}
