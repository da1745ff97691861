/*
 * Shows the current merchant's quick-pay orders as a paged list in an XRecycleView.
 * Pull-to-refresh and the first load ask for page 1, and load-more asks for the page after the
 * last one the server returned. Each response either replaces the shared list (page 1 or below) or
 * is appended to it, and the adapter is then rebound to that list. The page number in each
 * response drives the next request, and the view's refresh or load indicator is ended on error, on
 * completion and after data is applied.
 */
package com.quanoto.automini.merchant.shop.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.account.UserInfoHelper
import com.quanoto.automini.merchant.api.JyAPIUtil
import com.quanoto.automini.merchant.api.network.ProgressSubscriber
import com.quanoto.automini.merchant.base.BaseActivity
import com.quanoto.automini.merchant.shop.bean.QuickPayRecord
import com.quanoto.automini.merchant.shop.bean.QuickPayRecordResponse
import com.quanoto.automini.merchant.view.ItemDivider
import com.quanoto.automini.merchant.view.XRecycleView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_quick_pay_record.*

class QuickPayRecordActivity: BaseActivity(), XRecycleView.OnXRecycleListener {
    // Holds the page number reported by the last response, not the one requested, and onLoadMore
    // asks for pageNo + 1. For example, after page 2 arrives, the next load-more requests page 3.
    var pageNo = 1
    // Rows gathered across all loaded pages, and the adapter is handed this same list after every
    // response.
    var list: ArrayList<QuickPayRecord> = ArrayList()

    companion object {
        // Rows per page, sent as a string with every request; because it lives in the companion
        // object, every instance shares it.
        var pageSize = 20
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_quick_pay_record
    }

    override fun initViewsAndEvents() {
        // Each row fills five TextViews from its record, and the ?. calls skip any field whose
        // view id is absent from the row layout.
        xrv_quickPayRecord.xAdapter = object : XRecycleView.XRecycleViewAdapter<QuickPayRecord>(R.layout.item_quick_pay_record) {
            override fun setViewData(holder: RecyclerView.ViewHolder, item: QuickPayRecord, position: Int) {
                holder.itemView?.findViewById<TextView>(R.id.tvWXNickname)?.text = item.name
                holder.itemView?.findViewById<TextView>(R.id.tvOrderCash)?.text = item.amount
                holder.itemView?.findViewById<TextView>(R.id.tvOrderNumber)?.text = item.orderNo
                holder.itemView?.findViewById<TextView>(R.id.tvOrderStatus)?.text = item.status
                holder.itemView?.findViewById<TextView>(R.id.tvTime)?.text = item.finishTime

            }
        }
        xrv_quickPayRecord.addItemDecoration(ItemDivider(this, R.drawable.divider_linear_hor));
        // Layout handed to the XRecycleView as its empty view.
        xrv_quickPayRecord.emptyView = View.inflate(this, R.layout.empty_no_quick_pay_record, null)

        // Makes this activity receive the view's onFlash and onLoadMore callbacks.
        xrv_quickPayRecord.setOnXRecycleListener(this)

    }

    override fun loadData() {
        // The first load follows the same path as a pull-to-refresh, starting at page 1.
        onFlash()
    }

    override fun onFlash() {
        request(1)
    }

    private fun request(pageNumPar: Int) {
        // Runs the call on the io scheduler and delivers results on the main thread, so the
        // callbacks can touch views directly.
        JyAPIUtil.jyApi.getQuickPayOrderList(UserInfoHelper.getInstance().getMerchantCode(), pageNumPar.toString(), pageSize.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressSubscriber<QuickPayRecordResponse>(){
                    override fun onResponse(result: QuickPayRecordResponse) {
                        loadData(result)
                    }

                    override fun onError(e: Throwable) {
                        // Ends the refresh or load indicator so the list does not stay in a
                        // loading state after a failure.
                        xrv_quickPayRecord.completeFlashOrLoad()
                        super.onError(e)
                    }

                    override fun onComplete() {
                        xrv_quickPayRecord.completeFlashOrLoad()
                        super.onComplete()
                    }
                }.bind(this))
    }

    private fun loadData(response: QuickPayRecordResponse) {
        response.let {
            // pageNo is updated before the range check, so even a page beyond totalPage moves it
            // forward.
            pageNo = response.pageNo
            // A page past the last one adds nothing: with totalPage 3 and pageNo 4 this returns
            // early, and onComplete still ends the indicator.
            if(it.totalPage < it.pageNo) {
                return@let
            }
            // Page 1 means a refresh, so old rows are dropped; any later page is appended.
            if(it.pageNo <= 1) {
                list.clear()
            }
            list.addAll(response.data)
            xrv_quickPayRecord.adapter.setData(list)
            xrv_quickPayRecord.adapter.notifyDataSetChanged()
            xrv_quickPayRecord.completeFlashOrLoad()
            // On the last page, for example pageNo 3 of 3, the footer shows the load_all text;
            // otherwise load-more is turned back on.
            if(response.totalPage == response.pageNo) {
                xrv_quickPayRecord.loadComplete(getString(R.string.load_all))
            } else {
                xrv_quickPayRecord.setLoadMoreEnable(true)
            }
        }
    }

    override fun onLoadMore() {
        request(pageNo + 1)
    }

    override fun isNeedLec(): View? {
        return null
    }

}
