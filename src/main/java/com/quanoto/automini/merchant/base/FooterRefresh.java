/*
 * Load-more footer for the refresh layout: the shared centred-text row showing 加载更多 and nothing
 * else.
 */
package com.quanoto.automini.merchant.base;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 上拉加载底部
 */
public class FooterRefresh extends RefreshTextLayout implements RefreshFooter {

    public FooterRefresh(Context context) {
        super(context, "加载更多");
    }
}
