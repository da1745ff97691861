/*
 * Lets a merchant view and edit shop delivery settings (fees, average delivery time, reservation
 * types, service radius, delivery modes) and save them to the server. loadData fetches the current
 * settings. setDefaultValue fills the menu rows, and copyBean writes the same values into
 * defaultBean, the baseline, and into uploadBean, the working copy. Each row's click handler opens
 * a dialog or picker, and a confirmed value updates both the row text and uploadBean. The title's
 * right action validates and uploads uploadBean. Leaving by the title's left icon or the back key
 * asks for confirmation whenever the two beans' string forms differ.
 */
package com.quanoto.automini.merchant.shop.activity

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast

import com.quanoto.android.common.utils.LogUtils
import com.quanoto.automini.merchant.R
import com.quanoto.automini.merchant.Utils.CommonUtils
import com.quanoto.automini.merchant.Utils.DialogManager
import com.quanoto.automini.merchant.api.JyAPIUtil
import com.quanoto.automini.merchant.api.network.ProgressSubscriber
import com.quanoto.automini.merchant.base.BaseActivity
import com.quanoto.automini.merchant.shop.bean.ResponseBean
import com.quanoto.automini.merchant.shop.bean.ShopOpenBean
import com.quanoto.automini.merchant.view.CommonTitleView
import com.quanoto.automini.merchant.view.ConfirmEditDialog
import com.quanoto.automini.merchant.view.MenuItem
import com.quanoto.automini.merchant.view.SelectConfirmDialog
import com.quanoto.automini.merchant.view.SelectDialog
import com.quanoto.automini.merchant.view.timepicker.OptionsPickerView

import io.reactivex.android.schedulers.AndroidSchedulers

class ShopOpenInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Display labels for reservation types; index 0 is the to-home label and index 1 the to-shop
     * label, and their position plus one is the code sent in appoint ways.
     */
    private val mReservationType = ArrayList<String>()
    /**
     * Selected reservation codes, each being a label index plus one; it is cleared and refilled on
     * every confirmed reservation-type selection.
     */
    private val mReservationTypeCode = ArrayList<Int>()
    /**
     * Label indexes currently selected, passed to the reservation-type dialog so it opens with
     * them ticked.
     */
    private val selectedTypePosition = ArrayList<Int>()
    /**
     * Baseline snapshot of the loaded settings; it is only written by initViewsAndEvents and
     * copyBean, so it is what isEdited compares against.
     */
    private val defaultBean = ShopOpenBean()
    /**
     * Working copy that the edit handlers write into and that uploadInfo sends.
     */
    private val uploadBean = ShopOpenBean()
    /**
     * Comma-joined text of the chosen delivery modes, shown on the menuitem row and split again to
     * preselect that row's dialog.
     */
    private var content = StringBuilder()
    /**
     * Delivery-select value from the server, handed unchanged to the delivery-mode dialog.
     */
    private var businessDeliverySelect = ""
    /**
     * Detects unsaved edits by comparing the toString output of the two beans, so only fields that
     * ShopOpenBean renders in toString count as changes.
     */
    fun isEdited(): Boolean {
        LogUtils.e("defaultBean", defaultBean.toString())
        LogUtils.e("uploadBean", uploadBean.toString())
        return defaultBean.toString() != uploadBean.toString()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_shop_open_info
    }

    /**
     * Runs before the data loads. It wires every row to onClick and seeds both beans with the same
     * defaults, so isEdited is false until the user changes something or the load overwrites them.
     */
    override fun initViewsAndEvents() {
        initTitle()
        findViewById<MenuItem>(R.id.mi_start_shopping_costs).setOnClickListener(this)
        findViewById<MenuItem>(R.id.mi_shipping_costs).setOnClickListener(this)
        findViewById<MenuItem>(R.id.mi_package_costs).setOnClickListener(this)
        findViewById<MenuItem>(R.id.mi_average_costs).setOnClickListener(this)
        findViewById<MenuItem>(R.id.mi_shipping_time).setOnClickListener(this)
        findViewById<MenuItem>(R.id.mi_reservation_type).setOnClickListener(this)
        findViewById<MenuItem>(R.id.mi_reservation_radius).setOnClickListener(this)
        findViewById<MenuItem>(R.id.menuitem).setOnClickListener(this)
        // Insertion order fixes the index-to-code mapping used everywhere: index 0 is code 1 and
        // index 1 is code 2.
        mReservationType.add(getString(R.string.shopOpenInfoActivity_reservationToHome))
        mReservationType.add(getString(R.string.shopOpenInfoActivity_reservationToShop))
        // The default is to-shop only: position 1, code 2, and the row shows that label.
        findViewById<MenuItem>(R.id.mi_reservation_type).getRightText().setText(getString(R.string.shopOpenInfoActivity_reservationToShop))
        selectedTypePosition.add(1)
        mReservationTypeCode.add(2)
        // defaultBean gets a new ArrayList holding the current codes, so later clears and adds on
        // mReservationTypeCode do not reach it through this call.
        defaultBean.setAppointWays(ArrayList(mReservationTypeCode))
        uploadBean.setAppointWays(mReservationTypeCode)
//set default
        defaultBean.setIfSupportSince(true)
        uploadBean.setIfSupportSince(true)
        //set listener
        findViewById<Switch>(R.id.sw_store_self).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            // Writes the switch state straight into uploadBean. setDefaultValue's setChecked can
            // also fire this, but copyBean runs after it and sets the field again from the server
            // result.
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                uploadBean.setIfSupportSince(isChecked)
            }

        })

    }

    override fun loadData() {
        getShopOpenInfo()
    }

    override fun isNeedLec(): View? {
        return null
    }

    /**
     * Sets the title text and the save label, and attaches the back-icon and save handlers.
     */
    private fun initTitle() {
        findViewById<CommonTitleView>(R.id.title_view).setTitleMsg(R.string.shopOpenInfo)
        findViewById<CommonTitleView>(R.id.title_view).setRightText(R.string.baisc_preservation)
        findViewById<CommonTitleView>(R.id.title_view).setTitleLeftIconClickListener(object : CommonTitleView.TitleLeftIconClickListener {
            override fun clickLeftIcon() {
                // With unsaved edits, finish only happens from the dialog's confirm button;
                // dismissing the dialog keeps the screen open.
                if (isEdited()) {
                    val dialog = DialogManager.getInstance().creatConfirmDialog(this@ShopOpenInfoActivity, R.string.edit_back)
                    dialog.setContent(R.string.edit_back_notice)
                    dialog.setConfirmText(R.string.quit)
                    dialog.setConfirmClick(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            finish()
                        }
                    })
                    dialog.show()
                } else {
                    finish()
                }
            }
        })
        findViewById<CommonTitleView>(R.id.title_view).setTitleRightClickListener(object : CommonTitleView.TitleRightClickListener {
            override fun clickRight() {
                //上传配送方式并返回上级界面
                if (!CommonUtils.isFastDoubleClick()) {
                    // Saving is skipped when CommonUtils.isFastDoubleClick reports a rapid repeat
                    // or when checkDate rejects the reservation types.
                    var isCheck = checkDate()
                    if (isCheck) {
                        uploadInfo()
                    }
                }
            }
        })
    }

    /**
     * Dispatches row clicks. Each fee row opens a four-character numeric edit dialog that is
     * prefilled from the row. A non-empty confirmed value is written both to the row text and to
     * the matching uploadBean field as a string.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mi_start_shopping_costs -> {
                val dialog = DialogManager.getInstance().creatConfirmEditDialog(this@ShopOpenInfoActivity, getString(R.string.shopOpenInfoActivity_startDispatchingFee), 4)
                // Allows digits and a decimal point; together with the length filter, values such
                // as 12.5 or 9999 fit but 10000 does not.
                dialog.getEditCount().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
                dialog.getEditCount().setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                dialog.setTextHint(getString(R.string.shopOpenInfoActivity_inputStartDispatchingFee))
                // Prefills the dialog with the row's current text and puts the cursor at its end
                // so the user can append or delete.
                dialog.getEditCount().setText(findViewById<MenuItem>(R.id.mi_start_shopping_costs).getRightText().getText())
                dialog.getEditCount().setSelection(findViewById<MenuItem>(R.id.mi_start_shopping_costs).getRightText().getText().length)
                dialog.setEditFinishedListener(object : ConfirmEditDialog.OnEditFinishedListener {
                    override fun onFinished(text: String) {
                        // An empty value keeps the dialog open and shows the error; only non-empty
                        // text closes it and updates the bean.
                        if (TextUtils.isEmpty(text)) {
                            dialog.showError(resources.getString(R.string.shop_openinfo_startDelivery_not_null))
                        } else {
                            dialog.dismiss()
                            findViewById<MenuItem>(R.id.mi_start_shopping_costs).getRightText().setText(text)
                            uploadBean.setStartDeliveryFee(text)
                        }
                    }

                })
                dialog.show()
            }
            // Same flow as the starting-fee row, for the delivery fee.
            R.id.mi_shipping_costs -> {
                val dialog1 = DialogManager.getInstance().creatConfirmEditDialog(this@ShopOpenInfoActivity, getString(R.string.shopOpenInfoActivity_DispatchingFee), 4)
                dialog1.getEditCount().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
                dialog1.getEditCount().setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                dialog1.setTextHint(getString(R.string.shopOpenInfoActivity_inputDispatchingFee))
                dialog1.getEditCount().setText(findViewById<MenuItem>(R.id.mi_shipping_costs).getRightText().getText())
                dialog1.getEditCount().setSelection(findViewById<MenuItem>(R.id.mi_shipping_costs).getRightText().getText().length)
                dialog1.setEditFinishedListener(object : ConfirmEditDialog.OnEditFinishedListener {
                    override fun onFinished(text: String) {
                        if (TextUtils.isEmpty(text)) {
                            dialog1.showError(resources.getString(R.string.shop_openinfo_Delivery_not_null))
                        } else {
                            dialog1.dismiss()
                            findViewById<MenuItem>(R.id.mi_shipping_costs).getRightText().setText(text)
                            uploadBean.setDeliveryFee(text)
                        }
                    }

                })
                dialog1.show()
            }
            // Same flow as the starting-fee row, for the packing fee.
            R.id.mi_package_costs -> {
                val dialog2 = DialogManager.getInstance().creatConfirmEditDialog(this@ShopOpenInfoActivity, getString(R.string.shopOpenInfoActivity_packingFee), 4)
                dialog2.getEditCount().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
                dialog2.getEditCount().setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                dialog2.setTextHint(getString(R.string.shopOpenInfoActivity_inputPackingFee))
                dialog2.getEditCount().setText(findViewById<MenuItem>(R.id.mi_package_costs).getRightText().getText())
                dialog2.getEditCount().setSelection(findViewById<MenuItem>(R.id.mi_package_costs).getRightText().getText().length)
                dialog2.setEditFinishedListener(object : ConfirmEditDialog.OnEditFinishedListener {
                    override fun onFinished(text: String) {
                        if (TextUtils.isEmpty(text)) {
                            dialog2.showError(resources.getString(R.string.shop_openinfo_package_not_null))
                        } else {
                            dialog2.dismiss()
                            findViewById<MenuItem>(R.id.mi_package_costs).getRightText().setText(text)
                            uploadBean.setPackingFee(text)
                        }
                    }

                })
                dialog2.show()
            }
            // Same flow, for the per-capita price.
            R.id.mi_average_costs -> {
                val dialog3 = DialogManager.getInstance().creatConfirmEditDialog(this@ShopOpenInfoActivity, getString(R.string.shopOpenInfoActivity_avgConsume), 4)
                dialog3.getEditCount().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
                dialog3.getEditCount().setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                dialog3.setTextHint(getString(R.string.shopOpenInfoActivity_inputAvgComsume))
                dialog3.getEditCount().setText(findViewById<MenuItem>(R.id.mi_average_costs).getRightText().getText())
                // Puts the cursor after the prefilled text, reading the length from the edit field
                // itself.
                dialog3.getEditCount().setSelection(dialog3.getEditCount().length())
                dialog3.setEditFinishedListener(object : ConfirmEditDialog.OnEditFinishedListener {
                    override fun onFinished(text: String) {
                        if (TextUtils.isEmpty(text)) {
                            dialog3.showError(resources.getString(R.string.shop_openinfo_perCapitaPrice_not_null))
                        } else {
                            dialog3.dismiss()
                            findViewById<MenuItem>(R.id.mi_average_costs).getRightText().setText(text)
                            uploadBean.setPerCapitaPrice(text)
                        }
                    }

                })
                dialog3.show()
            }
            // Average delivery time, in whole numbers that must fall between 30 and 1440 inclusive
            // to be accepted.
            R.id.mi_shipping_time -> {
                val dialog4 = DialogManager.getInstance().creatConfirmEditDialog(this@ShopOpenInfoActivity, getString(R.string.shopOpenInfoActivity_avgArriveTime), 4)
                // Signed integer input, so a minus sign can be typed; a negative value then fails
                // the lower-bound check.
                dialog4.getEditCount().setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER)
                dialog4.getEditCount().setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                dialog4.setTextHint(getString(R.string.shopOpenInfoActivity_inputAvgArriveTime))
                dialog4.getEditCount().setText(findViewById<MenuItem>(R.id.mi_shipping_time).getRightText().getText())
                dialog4.getEditCount().setSelection(findViewById<MenuItem>(R.id.mi_shipping_time).getRightText().getText().length)
                dialog4.setEditFinishedListener(object : ConfirmEditDialog.OnEditFinishedListener {
                    override fun onFinished(text: String) {
                        try {
                            if (TextUtils.isEmpty(text)) {
                                dialog4.showError(resources.getString(R.string.shop_openinfo_aveDelivery_not_null))
                            } else {
                                // Worked cases: "1500" shows the too-large toast and "25" the
                                // too-small toast, and in both the dialog stays open. "60" passes
                                // both checks, closes the dialog and is stored as the text "60".
                                if (text.toInt() > 1440) {
                                    Toast.makeText(this@ShopOpenInfoActivity, getString(R.string.promote_time), Toast.LENGTH_SHORT).show()
                                } else if (text.toInt() < 30) {
                                    Toast.makeText(this@ShopOpenInfoActivity, getString(R.string.promote_time_small), Toast.LENGTH_SHORT).show()
                                } else {
                                    dialog4.dismiss()
                                    findViewById<MenuItem>(R.id.mi_shipping_time).getRightText().setText(text)
                                    uploadBean.setAvgDeliveryTime(text)
                                }
                            }
                        } catch (e: Exception) {
                            // A value that toInt cannot parse, such as a lone "-", lands here;
                            // nothing is stored and the dialog stays open.
                            e.printStackTrace()
                        }
                    }

                })

                dialog4.show()
            }
            // Multi-select over the two reservation labels, opened with selectedTypePosition
            // ticked.
            R.id.mi_reservation_type -> {
                val dialog5 = DialogManager.getInstance().creatSelectDialog(this@ShopOpenInfoActivity, getString(R.string.shopOpenInfoActivity_ReservationType), mReservationType, false)
                dialog5.setSelect3(selectedTypePosition)
                dialog5.setResultListener(object : SelectDialog.ResultListener {
                    override fun confirmClik(status: BooleanArray) {
                        // Rejecting an empty selection keeps at least one reservation type chosen;
                        // isCanSelectNull(false) is set before the toast.
                        if (!status[0] && !status[1]) {
                            dialog5.isCanSelectNull(false)
                            CommonUtils.showToast(getString(R.string.select_rev_style))
                        } else {
                            dialog5.isCanSelectNull(true)
                            var selectedType = ""
                            selectedTypePosition.clear()
                            mReservationTypeCode.clear()
                            // Rebuilds codes, positions and label text from the ticked boxes in
                            // index order. For status [true, true] this gives codes [1, 2],
                            // positions [0, 1] and the text home label + "、" + shop label.
                            for (i in status.indices) {
                                if (status[i]) {
                                    mReservationTypeCode.add(i + 1)
                                    // The separator is added only just before the second chosen
                                    // label, so a single choice has no separator.
                                    if (mReservationTypeCode.size == 2)
                                        selectedType += "、"
                                    selectedType += mReservationType.get(i)
                                    selectedTypePosition.add(i)
                                }
                            }
                            findViewById<MenuItem>(R.id.mi_reservation_type).getRightText().setText(selectedType)
                            uploadBean.setAppointWays(mReservationTypeCode)
                        }
                    }

                })
                dialog5.show()
            }
            // Service radius is picked from a fixed list instead of typed in.
            R.id.mi_reservation_radius -> {
                showPicker();
            }
            // Delivery-mode row: option 0 is merchant delivery and option 1 is self-pickup.
            R.id.menuitem -> {
                val selectedPosition = ArrayList<String>()
                selectedPosition.add(getString(R.string.shopOpenInfo_delivery))
                selectedPosition.add(getString(R.string.shopOpenInfo_self_mention))
                var dialog = DialogManager.getInstance().createSelectConfirmDialog(this@ShopOpenInfoActivity, getString(R.string.shopOpenInfo_send), selectedPosition, false, businessDeliverySelect)
                val list = ArrayList<String>()
                // Preselects the dialog from the current row text. A first part equal to a label
                // selects that option, and a second part means both were chosen. For example,
                // "delivery,self" splits into two parts, so setSelect(0) runs and then setSelect2
                // marks both.
                val parts = content.split(",")
                val size = parts.size
                for (i in 0..size - 1) {
                    if (i == 0) {
                        if (parts.get(i) == getString(R.string.shopOpenInfo_delivery)) {
                            dialog.setSelect(0)
                        } else if (parts.get(i) == getString(R.string.shopOpenInfo_self_mention)) {
                            dialog.setSelect(1)
                        }
                    }
                    if (i == 1) {
                        dialog.setSelect2(intArrayOf(0, 1))
                    }
                }
                dialog.setResultListener(object : SelectConfirmDialog.ResultListener {
                    override fun confirmClik(status: BooleanArray) {
                        dialog.isCanSelectNull(true)
                        // Rebuilds content from the ticked options: delivery only, both joined by
                        // a comma, or self-pickup only. The last matching branch decides the text.
                        if (status.size >= 1) {
                            if (status.get(0)) {
                                content.delete(0, 10)
                                content.append(getString(R.string.shopOpenInfo_delivery))
                            }
                            if (status.get(0) && status.get(1)) {
                                content.delete(0, 10)
                                content.append(getString(R.string.shopOpenInfo_delivery)).append(",").append(getString(R.string.shopOpenInfo_self_mention))
                            }
                            if (!status.get(0) && status.get(1)) {
                                content.delete(0, 10)
                                content.append(getString(R.string.shopOpenInfo_self_mention))
                            }
                            // With neither option ticked, a toast is shown, isCanSelectNull(false)
                            // is set, and the beans and row text stay as they were.
                            if (!status.get(0) && !status.get(1)) {
                                Toast.makeText(this@ShopOpenInfoActivity, getString(R.string.method_delevery), Toast.LENGTH_SHORT).show()
                                dialog.isCanSelectNull(false)
                            } else {
                                // Option 1 also writes ifSupportSince, the same field the
                                // self-pickup switch sets, so whichever of the two was changed
                                // last decides the uploaded value.
                                uploadBean.setIfBusinessDelivery(status.get(0))
                                uploadBean.setIfSupportSince(status.get(1))
                                findViewById<MenuItem>(R.id.menuitem).getRightText().setText(content)
                            }
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Builds 15 distance entries numbered 1 to 15. The picked index plus one becomes the service
     * scope, so picking index 4 stores 5 and the row shows 5 with the kilometre suffix.
     */
    private fun showPicker() {
        var list: ArrayList<String> = ArrayList();
        for (i in 1..15) {
            list.add(i.toString() + "公里内")
        }

        var pvOptions = OptionsPickerView<String>(this);
        // 设置选择数据
        pvOptions.setPicker(list);
        pvOptions.setTitle("服务范围");
        pvOptions.setOnoptionsSelectListener(object : OptionsPickerView.OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int) {
                uploadBean.setServiceScope(options1 + 1);
                findViewById<MenuItem>(R.id.mi_reservation_radius).getRightText().setText((options1 + 1).toString() + "公里");
            }
        })
        pvOptions.setCyclic(false);
        pvOptions.show()
    }


    /**
     * Accepts the upload only when uploadBean has at least one appoint-way code; null or empty
     * shows a toast. Empty can come from server data, because the dialog already blocks an empty
     * choice.
     */
    private fun checkDate(): Boolean {
        if (uploadBean.getAppointWays() == null || uploadBean.getAppointWays().size <= 0) {
            CommonUtils.showToast(
                resources.getString(
                    R.string.shop_openinfo_reservation_type_not_null
                )
            );
            return false;
        }
        return true;
    }

    /**
     * Posts uploadBean and handles the reply on the main thread. The screen closes with a success
     * toast only when the response is non-null and isState is true; otherwise it stays open with
     * the edits intact.
     */
    private fun uploadInfo() {
        JyAPIUtil.jyApi.uploadShopOpenInfo(uploadBean)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressSubscriber<ResponseBean>(this) {
                override fun onResponse(result: ResponseBean?) {
                    if (result != null && result.isState == true) {
                        CommonUtils.showToast(getString(R.string.updateSuccess))
                        finish()
                    }

                }

            })
    }

    /**
     * Fetches the saved settings and applies them on the main thread; until this returns, both
     * beans hold only the defaults set in initViewsAndEvents.
     */
    private fun getShopOpenInfo() {
        JyAPIUtil.jyApi.shopOpenInfo
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressSubscriber<ShopOpenBean>(this) {
                override fun onResponse(result: ShopOpenBean) {
                    // The views are filled first and the beans copied after, so any switch
                    // listener fired by setChecked is overridden by copyBean, and defaultBean and
                    // uploadBean end up equal.
                    setDefaultValue(result)
                    //保存默认数据和上传数据
                    copyBean(result, defaultBean)
                    copyBean(result, uploadBean)
                }

            })
    }

    /**
     * Pushes the server result into the rows and rebuilds content and selectedTypePosition, so the
     * dialogs open preselected to match.
     */
    private fun setDefaultValue(result: ShopOpenBean) {
        businessDeliverySelect = result.getBusinessDeliverySelect()
        findViewById<Switch>(R.id.sw_store_self).setChecked(result.isIfSupportSince())
        findViewById<MenuItem>(R.id.mi_start_shopping_costs).getRightText().setText(result.getStartDeliveryFee())
        findViewById<MenuItem>(R.id.mi_shipping_costs).getRightText().setText(result.getDeliveryFee())
        findViewById<MenuItem>(R.id.mi_package_costs).getRightText().setText(result.getPackingFee())
        findViewById<MenuItem>(R.id.mi_average_costs).getRightText().setText(result.getPerCapitaPrice())
        findViewById<MenuItem>(R.id.mi_shipping_time).getRightText().setText(result.getAvgDeliveryTime())

        // A scope of zero or less leaves the radius row text as it is.
        if(result.getServiceScope() > 0) {
            findViewById<MenuItem>(R.id.mi_reservation_radius).getRightText().setText(result.getServiceScope().toString() + "公里")
        }

        // Same three-way text rule as the delivery-mode dialog: delivery only, both joined by a
        // comma, or self-pickup only.
        if (result.isIfBusinessDelivery()) {
            content.delete(0, 10)
            content.append(getString(R.string.shopOpenInfo_delivery))
        }
        if (result.isIfBusinessDelivery() && result.isIfSupportSince()) {
            content.delete(0, 10)
            content.append(getString(R.string.shopOpenInfo_delivery)).append(",").append(getString(R.string.shopOpenInfo_self_mention))
        }
        if (!result.isIfBusinessDelivery() && result.isIfSupportSince()) {
            content.delete(0, 10)
            content.append(getString(R.string.shopOpenInfo_self_mention))
        }
        findViewById<MenuItem>(R.id.menuitem).getRightText().setText(content)

// set reservation type

        try {
            var s = ""
            // Maps each server code back to a label with code minus one, joining labels with ",".
            // Codes [1, 2] give the home label, ",", the shop label, and positions [0, 1].
            if (result.getAppointWays() != null&&result.getAppointWays().size>0) {
                selectedTypePosition.clear();
                for (i in 0..result.getAppointWays().size-1) {
                    // A code outside 1..2 makes this lookup throw. The exception is caught, the
                    // row keeps its previous text, and only the positions added before the failure
                    // remain.
                    s += mReservationType.get(result.getAppointWays()[i] - 1)
                    selectedTypePosition.add(result.getAppointWays()[i] - 1)
                    if (i<result.getAppointWays().size-1) {
                        s += ","
                    }
                }
                findViewById<MenuItem>(R.id.mi_reservation_type).getRightText().setText(s)
            }
        }catch (e : java.lang.Exception) {

        }

    }

    /**
     * Copies every editable field from source into target; it is used to make defaultBean and
     * uploadBean match the loaded result.
     */
    private fun copyBean(source: ShopOpenBean, target: ShopOpenBean) {
        target.setIfSupportSince(source.isIfSupportSince())
        target.setIfBusinessDelivery(source.isIfBusinessDelivery())
        target.setAppointWays(source.getAppointWays())
        target.setAvgDeliveryTime(source.getAvgDeliveryTime())
        target.setPerCapitaPrice(source.getPerCapitaPrice())
        target.setStartDeliveryFee(source.getStartDeliveryFee())
        target.setDeliveryFee(source.getDeliveryFee())
        target.setPackingFee(source.getPackingFee())
        target.setBusinessDeliverySelect(source.getBusinessDeliverySelect())
        target.setServiceScope(source.getServiceScope())
    }

    /**
     * Hardware back follows the same rule as the title's back icon: with unsaved edits it shows
     * the discard dialog, otherwise it falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isEdited()) {
            val dialog = DialogManager.getInstance().creatConfirmDialog(this, R.string.edit_back)
            dialog.setContent(R.string.edit_back_notice)
            dialog.setConfirmText(R.string.quit)
            dialog.setConfirmClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
            dialog.show()
            // Returning true consumes the key, so the activity closes only through the dialog's
            // confirm button.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
