/*
 * Reports an input in a list row gaining focus, by position, flag and EditText. It also reports
 * that input losing focus, along with the row's DistributionBean.
 */
package com.quanoto.automini.merchant.distribution.tools;

import android.widget.EditText;

import com.quanoto.automini.merchant.distribution.bean.DistributionBean;

/**
 *  右侧输入框的焦点变化监听
 */
public interface OnViewCallBack {
    void onFocus(int position, int flag, EditText editText);
    void onFocusDismiss(int position, DistributionBean foldBean, EditText editText);
}
