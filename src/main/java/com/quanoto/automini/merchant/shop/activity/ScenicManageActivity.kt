/*
 * Lets the merchant turn scenic-list sorting and city filtering on or off with two switches.
 * loadData fetches the current config and sets both switches from it. The title's right button
 * calls save, which sends both switch states. On a non-null reply, save returns RESULT_OK, closes
 * the screen and posts AutoMiniFragmentFlashEvent, so subscribers to that event can reload.
 */
package com.quanoto.automini.merchant.shop.activity

import android.content.Context
import android.view.View

import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.Utils.EventBus
import com.quanoto.automini.merchant.api.JyAPIUtil
import com.quanoto.automini.merchant.api.network.ProgressSubscriber
import com.quanoto.automini.merchant.base.BaseActivity
import com.quanoto.automini.merchant.miniapp.bean.AutoMiniFragmentFlashEvent
import com.quanoto.automini.merchant.shop.bean.ScenicListBean
import com.quanoto.automini.merchant.shop.bean.ScenicSpotListConfigRequest
import com.quanoto.automini.merchant.view.CommonTitleView

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_scenic.*

class ScenicManageActivity: BaseActivity() {

    var mContext: Context? = null

    override fun getContentViewLayoutId(): Int {
        mContext = this
        return R.layout.activity_scenic
    }

    override fun initViewsAndEvents() {
        title_view.setTitleRightClickListener(object : CommonTitleView.TitleRightClickListener {
            override fun clickRight() {
                save()
            }
        })
    }

    override fun loadData() {
        // Results are observed on the main thread because onResponse sets the switches; a null
        // result leaves them in their layout state.
        JyAPIUtil.jyApi.scenicListConfig.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ProgressSubscriber<ScenicListBean>(this) {
                    override fun onResponse(result: ScenicListBean?) {
                        result?.let {
                            swScenic.isChecked = result.sceneSortEnable
                            swCitySelect.isChecked = result.sceneCityFilterEnable
                        }
                    }
                })
    }


    override fun isNeedLec(): View? {
        return null
    }

    fun save() {
        // The request is built from whatever the switches show at tap time, including any changes
        // the user made.
        val bean = ScenicSpotListConfigRequest()
        bean.sceneCityFilterEnable = swCitySelect.isChecked
        bean.sceneSortEnable = swScenic.isChecked
        JyAPIUtil.jyApi.saveSceneListConfig(bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressSubscriber<Boolean>(this){
                    override fun onResponse(result: Boolean?) {
                        // Runs for any non-null result; a null result keeps the screen open and
                        // posts nothing.
                        result?.let {
                            setResult(RESULT_OK)
                            finish()
                            EventBus.getDefault().post(AutoMiniFragmentFlashEvent())
                        }
                    }
                })
    }

}
