/*
 * Shows the merchant's scenic spot name as the right-hand text of a menu item, fetched once in
 * loadData. When the name is missing, a placeholder tip is shown instead, and no view setup
 * happens in initViewsAndEvents.
 */
package com.quanoto.automini.merchant.shop.activity

import android.text.TextUtils
import android.view.View

import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.api.JyAPIUtil
import com.quanoto.automini.merchant.api.network.ProgressSubscriber
import com.quanoto.automini.merchant.base.BaseActivity
import com.quanoto.automini.merchant.miniapp.bean.ScenicSpotMapBean
import com.quanoto.automini.merchant.view.MenuItem

import io.reactivex.android.schedulers.AndroidSchedulers

class ScenicSpotMapSettingActivity : BaseActivity(){

    override fun isNeedLec(): View? {
        return null
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_scenic_spot_setting
    }

    override fun initViewsAndEvents() {
    }

    override fun loadData() {
        val jyApi = JyAPIUtil.jyApi
        jyApi.getScenicSpotInfoByMerchantCode().observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressSubscriber<ScenicSpotMapBean>(this) {
                    override fun onResponse(result: ScenicSpotMapBean) {
                        // TextUtils.isEmpty treats null and an empty string alike, so both show
                        // scenicSpotMap_empty_tip; if the menu item is not found, ?. skips the
                        // update.
                        findViewById<MenuItem>(R.id.scenicSpotMapMenuItem)?.setRightText(if(TextUtils.isEmpty(result.scenicName))  getString(R.string.scenicSpotMap_empty_tip)
                        else result.scenicName)
                    }

                })
    }
}
