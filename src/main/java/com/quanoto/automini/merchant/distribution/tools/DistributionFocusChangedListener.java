package com.quanoto.automini.merchant.distribution.tools;

import android.view.View;
import android.widget.EditText;

/**
 *  输入框焦点变化监听，转给 OnViewCallBack
 */
public class DistributionFocusChangedListener implements View.OnFocusChangeListener {
    /**
     * Passed to the callback as the position; the single-card fields use 0.
     */
    private final int position;
    private final OnViewCallBack callBack;

    public DistributionFocusChangedListener(int position, OnViewCallBack callBack) {
        this.position = position;
        this.callBack = callBack;
    }

    /**
     * Binds a listener for position 0 to the edit text.
     */
    public static void bindViewFocusChangedListener(EditText editText, OnViewCallBack callBack) {
        editText.setOnFocusChangeListener(new DistributionFocusChangedListener(0, callBack));
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (callBack == null) {
            return;
        }
        EditText editText = (EditText) view;
        if (hasFocus) {
            callBack.onFocus(position, editText.getId(), editText);
        } else {
            callBack.onFocusDismiss(position, null, editText);
        }
    }
}
