/*
 * Wraps one page of quick-pay records together with the paging counts that describe it.
 */
package com.quanoto.automini.merchant.shop.bean

import java.util.ArrayList

data class QuickPayRecordResponse(
        var data: ArrayList<QuickPayRecord>,
        var pageNo: Int,
        var totalCount: Int,
        var totalPage: Int,
        var pageSize: Int

)
