/*
 * Carries quick-pay setup state, with zero, false and null used for any argument left out.
 */
package com.quanoto.automini.merchant.shop.bean

data class QuickPayStatus(
        var status: Int =0,
        var reason: Int=0,
        var serviceStatus: Int=0,
        var hasPublished: Boolean=false,
        var ifOpenWxPay: Boolean=false,
        var rapidPayUrl: String?=null
)
