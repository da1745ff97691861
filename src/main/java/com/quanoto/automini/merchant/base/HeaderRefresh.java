/*
 * Pull-to-refresh header: the shared centred-text row showing 下拉刷新, plus a way to recolour that
 * text.
 */
package com.quanoto.automini.merchant.base;

import android.content.Context;
import android.support.annotation.ColorRes;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新头部
 */
public class HeaderRefresh extends RefreshTextLayout implements RefreshHeader {

    public HeaderRefresh(Context context) {
        super(context, "下拉刷新");
    }

    public void setRefreshTextColor(@ColorRes int colorRes) {
        // Takes a color resource id and resolves it, unlike setPrimaryColors, which takes color
        // values.
        mTitleText.setTextColor(getResources().getColor(colorRes));
    }
}
