/*
 * Shows the merchant settings screen: menu rows for the QR code share, app update, account,
 * hotline, service rules and about page. Each onResume refetches the settings from the API. The
 * response fills in the mini-program service and authorization rows, stores the merchant name and
 * QR image, and shows or hides the QR row. onClick dispatches by view id, but the QR share opens
 * only after a response has stored a non-empty image, and the two mini-program rows get this
 * activity as their click listener only from that response.
 */
package com.quanoto.automini.merchant.setting.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.quanoto.android.common.utils.ImageLoadedrManager
import com.quanoto.android.common.utils.MyDeviceInfo
import com.quanoto.android.common.utils.UIUtil
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.Utils.ApkUpdateManager
import com.quanoto.automini.merchant.Utils.DialogManager
import com.quanoto.automini.merchant.Utils.UmsAgentUtil
import com.quanoto.automini.merchant.account.UserInfoHelper
import com.quanoto.automini.merchant.api.JyAPIUtil
import com.quanoto.automini.merchant.api.network.ProgressSubscriber
import com.quanoto.automini.merchant.base.BaseActivity
import com.quanoto.automini.merchant.base.WebviewActivity
import com.quanoto.automini.merchant.setting.bean.SettingBean
import com.quanoto.automini.merchant.view.CommonTitleView
import com.quanoto.automini.merchant.view.MenuItem

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * desc:设置页
 */

class SettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the QR image from the last settings response; it stays null until one arrives, and
     * while it is empty the share row click does nothing.
     */
    private var twoCodeImage: String? = null
    /**
     * The merchant name, sent to the share screen as the TITLE extra; it is null before the first
     * response.
     */
    private var title: String? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Left empty because the settings request runs in onResume instead, so it repeats on every
     * return to the screen.
     */
    override fun loadData() {
    }

    /**
     * Wires the static rows here; the mini-program state and authorization rows are wired only in
     * getSettingData. The update row shows the local version text, and the account row shows the
     * mobile only when user info exists, otherwise it keeps its layout text.
     */
    override fun initViewsAndEvents() {
        UmsAgentUtil.onEvent("a_yundian_setting_PAGE")
        initTitle()
        (findViewById(R.id.mi_two_code_share) as MenuItem?)!!.setOnClickListener(this)
        (findViewById(R.id.mi_app_update) as MenuItem?)!!.setOnClickListener(this)
        (findViewById(R.id.mi_account) as MenuItem?)!!.setOnClickListener(this)
        (findViewById(R.id.mi_customer_service_phone) as MenuItem?)!!.setOnClickListener(this)
        (findViewById(R.id.mi_ruler) as MenuItem?)!!.setOnClickListener(this)
        (findViewById(R.id.mi_about_shouba) as MenuItem?)!!.setOnClickListener(this)

        (findViewById(R.id.mi_app_update) as MenuItem?)!!.rightText.setText(getString(R.string.settingActivity_currentVersion, MyDeviceInfo.getLocalName(this)))
        if (UserInfoHelper.getInstance().userInfo != null)
            (findViewById(R.id.mi_account) as MenuItem?)!!.rightText.text = UserInfoHelper.getInstance().userInfo.mobile
        (findViewById(R.id.mi_two_code_share) as MenuItem).setOnClickListener(this)
    }


    override fun isNeedLec(): View? = null

    private fun initTitle() {
        val commonTitleView = (findViewById(R.id.title_view) as CommonTitleView?)!!
        commonTitleView.setTitleMsg(R.string.title_navigation_setting)
    }

    /**
     * The request starts before super.onResume and on every resume, so coming back from the
     * authorization screen refreshes the rows.
     */
    override fun onResume() {
        getSettingData()
        super.onResume()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mi_app_update -> //检测App更新
                ApkUpdateManager.getInstance().checkVersion(this, true, false)
            R.id.mi_account -> {//账户信息管理
                UmsAgentUtil.onEvent("a_yundian_setting_bt_001")
                startActivity(Intent(this, AccountActivity::class.java))
            }
            R.id.mi_ruler -> {//服务规则
                UmsAgentUtil.onEvent("a_yundian_setting_bt_009")
                WebviewActivity.newInstance(this, "https://m.merchant.example/article/app/", getString(R.string.app_service_op))
            }
            R.id.mi_about_shouba -> {//关于手把
                UmsAgentUtil.onEvent("a_yundian_setting_bt_010")
                WebviewActivity.newInstance(this, "https://m.merchant.example/app/mp/app/about-us/index.html?version=2.5.0", getString(R.string.about_web_shouba))
            }
            R.id.mi_customer_service_phone -> //客服热线
            {
                UmsAgentUtil.onEvent("a_yundian_setting_bt_008")
                // The dialog message is the hotline row's displayed text, and confirming dials
                // that same text, so the row's text must be a callable number.
                val dialog = DialogManager.getInstance().creatConfirmDialog(this, (findViewById(R.id.mi_customer_service_phone) as MenuItem?)!!.rightText.text.toString())
                dialog.show()
                dialog.setCancelClick { dialog.dismiss() }
                dialog.setConfirmClick {
                    UIUtil.call(this@SettingActivity, (findViewById(R.id.mi_customer_service_phone) as MenuItem?)!!.rightText.text.toString())
                    dialog.dismiss()
                }
            }
            R.id.mi_two_code_share -> {
                //分享二维码页面
                UmsAgentUtil.onEvent("a_yundian_setting_bt_006")
                // With no stored image (no response yet, or none that carried a QR code) the click
                // only logs the event.
                if (!TextUtils.isEmpty(twoCodeImage)) {
                    var intent = Intent(this, ShareWXCodeActivity::class.java)
                    intent.putExtra("DEFAULT_VALUE", twoCodeImage)
                    intent.putExtra("TITLE", title)
                    startActivity(intent)
                }
            }
            // Reachable only after a settings response has attached this activity as the row's
            // listener.
            R.id.mi_mini_app_state//小程序服务状态
            -> {
                UmsAgentUtil.onEvent("a_yundian_setting_bt_004")
                WebviewActivity.newInstance(this, "https://u.pay.example/#/rechargeForWeixin", getString(R.string.mini_app_service))
            }
            R.id.mi_mini_app_authorized -> {//小程序授权
                UmsAgentUtil.onEvent("a_yundian_setting_bt_005")
                startActivity(Intent(this, MiniAppAuthorized::class.java))
            }
        }
    }


    /**
     * Results are observed on the main thread because onResponse writes straight into views; a
     * null result returns early and leaves every row as it was.
     */
    private fun getSettingData() {
        JyAPIUtil.jyApi.setting
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressSubscriber<SettingBean>(this) {
                    override fun onResponse(result: SettingBean?) {
                        if (result == null) return
                        // Both branches set the arrow and the listener, so the row is always
                        // clickable; only the text differs: the formatted expire time, or the
                        // service-unavailable text.
                        if (!TextUtils.isEmpty(result.expireTime)) {
                            (findViewById(R.id.mi_mini_app_state) as MenuItem?)!!.rightText.setText(getString(R.string.settingActivity_expireTime, result.expireTime))
                            (findViewById(R.id.mi_mini_app_state) as MenuItem?)!!.rightEnter.setImageResource(R.mipmap.ic_turn_right)
                            (findViewById(R.id.mi_mini_app_state) as MenuItem?)!!.setOnClickListener(this@SettingActivity)
                        } else {
                            (findViewById(R.id.mi_mini_app_state) as MenuItem?)!!.rightText.setText(R.string.settingActivity_serviceUnable)
                            (findViewById(R.id.mi_mini_app_state) as MenuItem?)!!.rightEnter.setImageResource(R.mipmap.ic_turn_right)
                            (findViewById(R.id.mi_mini_app_state) as MenuItem?)!!.setOnClickListener(this@SettingActivity)
                        }
                        // When authorized, the arrow is hidden and the row made non-clickable, so
                        // the MiniAppAuthorized branch in onClick is no longer triggered;
                        // otherwise the arrow is shown and the click and listener are restored.
                        if (result.isIfAccredit) {//小程序授权状态
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.rightText.setText(R.string.settingActivity_authed)
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.rightEnter.setImageResource(R.mipmap.ic_turn_right)
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.rightEnter.visibility = View.INVISIBLE
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.isClickable = false
                        } else {
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.rightText.setText(R.string.settingActivity_unAuth)
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.rightEnter.visibility = View.VISIBLE
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.rightEnter.setImageResource(R.mipmap.ic_turn_right)
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.isClickable = true
                            (findViewById(R.id.mi_mini_app_authorized) as MenuItem?)!!.setOnClickListener(this@SettingActivity)
                        }
                        // Overwritten on every response, even with null, so the share screen
                        // always receives the latest name.
                        title = result.merchantName
                        // twoCodeImage is replaced only by a non-empty code, so a later response
                        // without one hides the row but keeps the earlier image in the field.
                        if (!TextUtils.isEmpty(result.onlineQRCode)) {
                            twoCodeImage = result.onlineQRCode
                            ImageLoadedrManager.getInstance().display(this@SettingActivity, result.onlineQRCode, (findViewById(R.id.mi_two_code_share) as MenuItem?)!!.rightImage)
                            (findViewById(R.id.rl_two_code_share) as RelativeLayout?)!!.visibility = View.VISIBLE
                        } else
                            (findViewById(R.id.rl_two_code_share) as RelativeLayout?)!!.visibility = View.GONE
                    }
                })
    }


}
