/*
 * Holds one quick-pay record row, with every field kept as text, amount included.
 */
package com.quanoto.automini.merchant.shop.bean

data class QuickPayRecord(
        var name: String,
        var finishTime: String,
        var orderNo: String,
        var status: String,
        val amount: String
)
