/*
 * Pairs a response code and message with optional quick-pay status data.
 */
package com.quanoto.automini.merchant.shop.bean

data class QuickPayStatusResponse(
        var data: QuickPayStatus?=null,
        var code: Int=0,
        var message: String?=null
)
