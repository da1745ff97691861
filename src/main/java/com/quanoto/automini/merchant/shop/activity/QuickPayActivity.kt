/*
 * Shows the current merchant's quick-pay status and payment image, and lets the user save that
 * image to the device gallery. loadData fetches the status by merchant code and stores it in
 * pageData. It then loads the image at rapidPayUrl into bmp and the image view, and sets the tip
 * panel, save button and bottom texts from ifOpenWxPay, serviceStatus and hasPublished. The tip
 * and about links open web pages for a result, and any returned result reloads the data. Saving
 * runs only once write-storage permission is granted and the bitmap has arrived; a denied request
 * shows a confirm dialog.
 */
package com.quanoto.automini.merchant.shop.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.quanoto.android.common.utils.LogUtils
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.Utils.CommonUtils
import com.quanoto.automini.merchant.Utils.DialogManager
import com.quanoto.automini.merchant.Utils.UmsAgentUtil
import com.quanoto.automini.merchant.account.UserInfoHelper
import com.quanoto.automini.merchant.api.JyAPIUtil
import com.quanoto.automini.merchant.api.network.ProgressSubscriber
import com.quanoto.automini.merchant.base.BaseActivity
import com.quanoto.automini.merchant.base.WebviewActivity
import com.quanoto.automini.merchant.shop.bean.QuickPayStatus
import com.quanoto.automini.merchant.shop.bean.QuickPayStatusResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_quick_pay.*

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class QuickPayActivity : BaseActivity() {
    /**
     * Set only in onResponse when the response carries data; the tip button handler reads it to
     * choose which page to open.
     */
    var pageData : QuickPayStatus? = null
    /**
     * Compared with serviceStatus: status 1 lets the save button and the enabled tip show, and
     * status 2 switches the tip panel to the buy prompt and the bottom text to red.
     */
    val STATUS_ORDERING = 1
    val STATUS_OUT_EXPIRE = 2
    private val STATUS_UNABLE = 3
    companion object {
        /**
         * Request code that links requestPermissionSaveImg to its handling in
         * onRequestPermissionsResult.
         */
        const val PERMISSION_WRITE_SD = 99
    }
    /**
     * Filled by Glide's onResourceReady and null until the image finishes loading; both save paths
     * do nothing while it is null.
     */
    var bmp : Bitmap? = null
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_quick_pay
    }

    override fun initViewsAndEvents() {
        UmsAgentUtil.onEvent("a_yundian_wechat_pay_page")

        btn_saveImg.setOnClickListener {
            // With the permission held, saving happens at once if the bitmap is loaded and is
            // silently skipped if not; without it a request is made and the result is handled in
            // onRequestPermissionsResult.
            var permission = packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.package_name_app))==PackageManager.PERMISSION_GRANTED
            if (permission) {
                if (bmp != null) {
                    saveImg()
                }
            }else {
                requestPermissionSaveImg()
            }
        }

        tv_about_wx_quick_pay.setOnClickListener {
            UmsAgentUtil.onEvent("a_yundian_wechat_pay_002")
            // The request codes 111, 112 and 113 only tag the launches; onActivityResult ignores
            // them and reloads for every one.
            WebviewActivity.startActivityForResult(this, "https://m.shop-portal.example/bj/xiaochengxu/payquickdescription.html", getString(R.string.quick_pay_about), 113)
        }
        tv_tip_btn.setOnClickListener{
            UmsAgentUtil.onEvent("a_yundian_wechat_pay_001")
            // Before quick pay is opened the button leads to the opening page, otherwise to the
            // service purchase page, matching the label that loadData set.
            if (!pageData!!.ifOpenWxPay) {
                WebviewActivity.startActivityForResult(this, "https://m.shop-portal.example/bj/xiaochengxu/payquickwxpay.html", getString(R.string.quick_pay_wx_pay), 111)
            } else {
                WebviewActivity.startActivityForResult(this, "https://u.pay-portal.example/#/rechargeForWeixin", getString(R.string.quick_pay_percharse_service), 112)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.e(toString()+"onActivityResult")
        // Reloading on return shows any change made in the web page, such as opening or buying the
        // service.
        loadData()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Writes bmp as a JPEG at quality 100 into DCIM/Camera on external storage, named by the
     * current time in milliseconds (a time of 1234 gives 1234.jpg). It then asks the media scanner
     * to index the file and also inserts it into MediaStore.
     */
    private fun saveImg() {
        UmsAgentUtil.onEvent("a_yundian_wechat_pay_003")
        val file : File
        val sdCard = Environment.getExternalStorageDirectory()
        val dirName = "DCIM/Camera"
        val appDir =  File(sdCard.absolutePath + File.separator + dirName)
        if(!appDir.exists()) {
            appDir.mkdir()
        }
        file = File(appDir, "${System.currentTimeMillis()}.jpg")
        try {
            FileOutputStream(file).use { fos ->
                bmp?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            val localUri = Uri.fromFile(file)
            val localIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri)
            sendBroadcast(localIntent)
            CommonUtils.showToast(getString(R.string.save_img_success))
        } catch (e : IOException) {
            e.printStackTrace()
            CommonUtils.showToast(R.string.common_save_failed)
            return
        }

        try {
            // A FileNotFoundException here is only logged; the file was already written and
            // announced above.
            MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath,
                    file.name, null)
        } catch (e : FileNotFoundException) {
            e.printStackTrace()
        }

        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.absolutePath)))
    }


    private fun requestPermissionSaveImg() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), QuickPayActivity.PERMISSION_WRITE_SD)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_WRITE_SD) {
            // An empty grantResults, as when the request is cancelled, counts as a denial and
            // shows the explanatory dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.i("onRequestPermissionsResult success")
                if (bmp != null) {
                    saveImg()
                }
            } else {
                LogUtils.i("onRequestPermissionsResult failed")
                val dialog = DialogManager.getInstance().creatConfirmDialog(this, getString(R.string.quick_pay_permission_tip))
                dialog.setConfirm(R.string.ok, View.OnClickListener {
                    dialog.dismiss()
                })
                dialog.show()
            }
        }
    }

    override fun loadData() {
        // The request runs on the io scheduler and the callbacks on the main thread, because both
        // of them change views.
        JyAPIUtil.jyApi.getRapidPayByMerchantCode(UserInfoHelper.getInstance().merchantCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressSubscriber<QuickPayStatusResponse>(this@QuickPayActivity) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure the empty view is shown and the earlier pageData is kept.
                        empty.visibility = View.VISIBLE
                    }
                    override fun onResponse(result: QuickPayStatusResponse?) {
                        if (result != null && result.data != null) {
                            pageData = result.data
                            empty.visibility = View.GONE
                            // Glide loads asynchronously: the placeholder shows until
                            // onResourceReady, which is the only place bmp is set.
                            Glide.with(this@QuickPayActivity).load(pageData!!.rapidPayUrl).asBitmap().placeholder(R.drawable.ic_default_quick_pay).into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                                    bmp = resource
                                    iv_pay_card.setImageBitmap(bmp)
                                }
                            })
                            // Tip panel choice: not opened gives the open prompt; opened with
                            // status 2 gives the buy prompt; otherwise it is hidden. For example,
                            // ifOpenWxPay true with serviceStatus 2 shows the buy prompt.
                            if (!pageData!!.ifOpenWxPay) {
                                ll_goto_open_quick_pay.visibility = View.VISIBLE
                                tv_tip_label.setText(R.string.tv_goto_open_quick_pay_tip)
                                tv_tip_btn.setText(R.string.tv_goto_open_quick_pay_btn)
                            }else if (pageData!!.serviceStatus == STATUS_OUT_EXPIRE) {
                                ll_goto_open_quick_pay.visibility = View.VISIBLE
                                tv_tip_label.setText(R.string.tv_goto_buy_quick_pay_tip)
                                tv_tip_btn.setText(R.string.tv_goto_buy_quick_pay_btn)
                            } else {
                                ll_goto_open_quick_pay.visibility = View.GONE
                            }

                            // Saving needs all three: published, opened, and status 1 or 2. Status
                            // 3 with the other two true disables the button.
                            btn_saveImg.isEnabled = pageData!!.hasPublished && pageData!!.ifOpenWxPay && (pageData!!.serviceStatus == STATUS_OUT_EXPIRE || pageData!!.serviceStatus == STATUS_ORDERING)
                            // The red bottom text appears only when the service is opened and its
                            // status is 2; every other case uses the gray default text.
                            if (pageData!!.serviceStatus == STATUS_OUT_EXPIRE && pageData!!.ifOpenWxPay) {
                                tv_bottom_tip.setText(R.string.tip_quick_pay_bottom_out_ex)
                                tv_bottom_tip.setTextColor(this@QuickPayActivity.getResources().getColor(R.color.color_ff3344))
                            }else {
                                tv_bottom_tip.setText(R.string.tip_quick_pay_bottom)
                                tv_bottom_tip.setTextColor(this@QuickPayActivity.getResources().getColor(R.color.color_777777))
                            }
                             // INVISIBLE rather than GONE keeps the tip's space in the layout, so
                             // nearby views do not shift when it toggles.
                             if (pageData!!.serviceStatus == STATUS_ORDERING && pageData!!.hasPublished && pageData!!.ifOpenWxPay) {
                                 tv_bottom_enable_tip.visibility = View.VISIBLE
                            } else {
                                tv_bottom_enable_tip.visibility = View.INVISIBLE
                            }
                        }
                    }
                })
    }

    /**
     * Returns no view for the base class hook.
     */
    override fun isNeedLec(): View? {
        return null
    }
}
