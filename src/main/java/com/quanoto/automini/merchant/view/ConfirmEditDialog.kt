/*
 * Shows a dialog that asks the user to type a value of at most maxSize characters. It shows a live
 * character count, an optional error when the field is empty, and confirm and cancel buttons. The
 * constructor builds the views through init() and registers the dialog itself as text watcher and
 * click listener. Typing refreshes the count and the error line. Confirm passes the text to the
 * listener from setEditFinishedListener, which must be set first, and cancel dismisses unless
 * setCancleEvent replaced it.
 */
package com.quanoto.automini.merchant.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.quanoto.android.common.utils.UIUtil
import com.quanoto.automini.merchant.R
import java.util.Timer
import java.util.TimerTask

/**
 * The context must be a non-null Activity, or the cast in the init block throws.
 */
class ConfirmEditDialog(
        context: Context?, message: String,
        maxSize: Int
) : Dialog(context, R.style.customDialogStyle), TextWatcher,
        View.OnClickListener {
    // Dialog.getContext() is final, so the getter needs its own JVM name
    @get:JvmName("getContext_2")
    var context: Activity
    lateinit var view: View
    lateinit var tvMessage: TextView
    lateinit var tvConfirm: TextView
    lateinit var tvCancel: TextView
    // Callers (Kotlin too) call getEditCount(), so the property getter gets its own JVM name
    @get:JvmName("getEditCount_2")
    lateinit var editCount: EditText
    lateinit var tvError: TextView
    lateinit var ll_dialog_current_number: LinearLayout
    lateinit var tvCount: TextView
    /**
     * Caps input through a LengthFilter and is shown as the total count; the default 20 is always
     * replaced by the constructor argument.
     */
    private var maxSize = 20
    lateinit var tvMaxCount: TextView
    lateinit var line: View

    lateinit var listener: OnEditFinishedListener
    /**
     * String resource id shown while the field is empty; 0 means no message.
     */
    private var errorStr = 0


    /**
     * Order matters: context and maxSize are assigned before init() reads them, and tvMessage
     * exists only after init() runs.
     */
    init {
        this.context = context as Activity
        this.maxSize = maxSize
        init()
        tvMessage.text = message
        setCanceledOnTouchOutside(false)
    }

    fun init() {
        view = View.inflate(context, R.layout.dialog_confirm_edit, null)
        tvMessage = view.findViewById(R.id.confirm_dialog_message)
        tvConfirm = view.findViewById<View>(R.id.confirm) as TextView
        tvCancel = view.findViewById<View>(R.id.cancel) as TextView
        editCount = view.findViewById<View>(R.id.edit_count) as EditText
        tvError = view.findViewById<View>(R.id.tv_error) as TextView
        tvCount = view.findViewById<View>(R.id.tv_current) as TextView
        line = view.findViewById(R.id.line)
        tvMaxCount = view.findViewById<View>(R.id.tv_total) as TextView
        ll_dialog_current_number = view.findViewById<View>(R.id.ll_dialog_current_number) as LinearLayout
        // Show the soft keyboard shortly after the dialog is built
        val timer = Timer()
        // Runs once after 200 ms on the timer's own thread; cancelling in finally ends that thread
        // even if showing the keyboard throws.
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    val inputManager = context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(editCount, 0)
                } finally {
                    timer.cancel()
                }
            }
        }, 200)
        tvMaxCount.text = "" + maxSize
        editCount.addTextChangedListener(this)
        // With maxSize 10 an eleventh character is rejected, and text passed to setText is cut to
        // ten.
        editCount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxSize))
        tvConfirm.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        window!!.setContentView(view)
        val window = window
        val params = window!!.attributes
        // Fixes the dialog width at 280 dp, converted to pixels for this screen.
        params.width = UIUtil.dip2px(context, 280f)
        window.attributes = params
    }

    interface OnEditFinishedListener {
        fun onFinished(text: String)
    }


    fun setEditFinishedListener(listener: OnEditFinishedListener) {
        this.listener = listener
    }

    fun getEditCount(): EditText = editCount

    /**
     * Puts real text into the field, unlike setTextHint, so it updates the counter and is what
     * confirm returns.
     */
    fun setHint(hint: String) {
        editCount.setText(hint)
    }

    fun setTextHint(hint: String) {
        editCount.setHint(hint)
    }

    fun setDialogNumberInvisable() {
        ll_dialog_current_number.visibility = View.GONE
    }

    fun setErrorStr(errorStr: Int) {
        this.errorStr = errorStr
    }

    fun showError(errorMessage: String) {
        tvError.text = errorMessage
    }

    fun hideCanle() {
        tvCancel.visibility = View.GONE
        line.visibility = View.GONE
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Any non-empty text clears the error line, including a message set by showError.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s.toString()) && errorStr != 0) {
            tvError.setText(errorStr)
        } else {
            tvError.setText("")
        }
    }

    override fun afterTextChanged(s: Editable) {
        tvCount.text = editCount.length().toString() + ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> dismiss()
            // Confirm does not dismiss the dialog; the listener decides, and it must have been set
            // or this access throws.
            R.id.confirm -> listener.onFinished(editCount.text.toString())
        }

    }

    /**
     * Passing null keeps the default dismiss; a non-null listener takes over cancel, so dismissing
     * becomes its job.
     */
    fun setCancleEvent(listener: View.OnClickListener?) {
        if (listener != null) {
            tvCancel.setOnClickListener(listener)
        }
    }
}
