/*
 * Shows the reservation-order screen by reusing the appointment-order parent fragment. It sets the
 * reservation title with a back button and maps each tab position to a status from the array. The
 * right-hand title action opens the order search, and the first tab gets the operation list while
 * every other tab gets the plain list.
 */
package com.quanoto.automini.merchant.order.ui

import android.support.v4.app.Fragment

import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.order.bean.ReservationStatus

class ReservationOrderMainFragment : OppointOrderMainFragment() {

    /**
     * Tab order follows this array: index 0 pending confirmation, 1 pending completion, 2
     * completed, 3 cancelled, 4 all; getFragment indexes it directly, so positions must stay
     * within 0 to 4.
     */
    internal var reservationOrderStatArr: Array<Int?> = arrayOf(
        ReservationStatus.RESERVATION_NONE_CONFIRMED,// 待确认
        ReservationStatus.RESERVATION_NONE_PROCESSING,// 待完工
        ReservationStatus.RESERVATION_SUCCESS,// 已完工
        ReservationStatus.RESERVATION_CANCLE, // 已取消
        ReservationStatus.RESERVATION_ALL// 全部
    )

    /**
     * The parent setup runs first, and only then are the reservation title and back button applied
     * to commonTitleView.
     */
    override fun initViewsAndEvents() {
        super.initViewsAndEvents()
        commonTitleView.setTitleMsg(R.string.title_navigation_reservation_order)
        commonTitleView.setBackVisiable(true)
    }

    /**
     * Only position 0 (pending confirmation) gets the operation fragment; for example, position 3
     * gets the other-item fragment with the cancelled status.
     */
    override fun getFragment(position: Int): Fragment {
        val fragment: Fragment
        if (position == 0) {
            fragment =
                    ReservationOrderOperationItemViewFragment.getInstance(reservationOrderStatArr[position])
        } else {
            fragment = ReservationOrderOtherItemViewFragment.getInstance(reservationOrderStatArr[position])
        }
        return fragment

    }

    override fun clickRight() {
        startActivity(OrderSearchActivity.getStartIntent(false, context))
    }

    fun setView() {

    }

}
